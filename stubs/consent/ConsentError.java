// Stand-in for the User Messaging Platform's consent error.
package consent;

public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ConsentError toFormError() {
        return this;
    }
}
