package unnamed;

/** EventBus event with a payment's result code and message. */
public class PayResultEvent {
    public int code;
    public String message;
}
