package ai.prinolix.custom.data.network;

import java.io.IOException;
import java.net.URISyntaxException;

/**
 * An IOException carrying an error code; code 0 means there is no internet connection.
 */
public final class NetworkException extends IOException {

    /**
     * Error code of the exception:
     * 0 = No Internet Connection.
     */
    public final int errorCode;

    /**
     * Creates a NetworkException with only its error code.
     */
    public NetworkException(int errorCode) {
        // Carries no message, so getMessage returns null unless the code is 0.
        super();
        this.errorCode = errorCode;
    }

    @Override
    public final String getMessage() {
        // Code 0 always returns the fixed text and ignores any message or cause that was passed
        // in.
        switch (errorCode) {
            case 0:
                return "No Internet Connection";
            default:
                return super.getMessage();
        }
    }

    /**
     * Creates a NetworkException with error cause and it's code.
     */
    public NetworkException(IOException cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    /**
     * Builds the message around mimeType and always sets the code to 2.
     */
    public NetworkException(String mimeType) {
        super("Unable to bind a sample queue to TrackGroup with mime type " + mimeType + ".");
        this.errorCode = 2;
    }

    /**
     * Creates a NetworkException with message and it's error code.
     */
    public NetworkException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public NetworkException(URISyntaxException cause) {
        // Keeps only the cause's message and not the cause itself. The code is always 11.
        super(cause.getMessage());
        this.errorCode = 11;
    }

    /**
     * This form without arguments always carries code 12 and a fixed message.
     */
    public NetworkException() {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.");
        this.errorCode = 12;
    }
}
