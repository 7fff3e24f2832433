/*
 * Carries the ConstructRegister that FillLayer.createToken was given.
 */
package unnamed;

public final class SendToken {
    public final ConstructRegister register;

    public SendToken(ConstructRegister register) {
        this.register = register;
    }
}
