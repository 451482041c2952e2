// Stand-in for the chat library's ConnectionType, which no registry serves; the app uses only Contact.
package sdk.chat.core.types;

public enum ConnectionType {
    Contact
}
