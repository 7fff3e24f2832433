/*
 * An EventQueue that also mints SendTokens and keeps a current item in registerQueue; the
 * token-taking send ignores its token and delivers the task under id at once.
 */
package unnamed;

public final class FillLayer extends EventQueue {
    public static final class RegisterQueue {
        public Object current;
    }

    public final RegisterQueue registerQueue = new RegisterQueue();

    public SendToken createToken(ConstructRegister register) {
        return new SendToken(register);
    }

    public void send(SendToken token, int id, CallbackTask task) {
        send(id, task);
    }
}
