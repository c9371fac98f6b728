package format;

/**
 * The activation reporter's message formatter. The app only hands one to ActivateManager; none of
 * its members is called.
 */
public final class MessageFormatter {
}
