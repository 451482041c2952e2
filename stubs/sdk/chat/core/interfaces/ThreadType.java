// Stand-in for the chat library's ThreadType constants, which no registry serves; values match the numbers this app compares
// thread types with (1 private group, 2 one-to-one, 4 public, -1 none). Combined values are bit masks for typeIs().
package sdk.chat.core.interfaces;

public class ThreadType {
    public static final int None = -1;
    public static final int PrivateGroup = 0x1;
    public static final int Private1to1 = 0x2;
    public static final int PublicGroup = 0x4;
    public static final int Private = PrivateGroup | Private1to1;
    public static final int Public = PublicGroup;
    public static final int Group = PrivateGroup | PublicGroup;
}
