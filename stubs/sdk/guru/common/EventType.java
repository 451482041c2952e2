// Stand-in for the chat library's realtime change kind (sdk.guru.common.EventType), which no registry serves.
package sdk.guru.common;

public enum EventType {
    Added, Changed, Removed
}
