/*
 * Stand-in for the OpenInstall SDK's error, which no registry serves.
 */
package errors;

public class OpenInstallException extends Exception {
    public OpenInstallException(String message) {
        super(message);
    }
}
