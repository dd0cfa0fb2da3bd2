/*
 * Stand-in for the OpenInstall SDK's share channels, which no registry serves: only the channel
 * the app reports.
 */
package invite;

public enum ShareChannel {
    Other
}
