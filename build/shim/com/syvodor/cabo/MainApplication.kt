// BUILD SHIM, removed once the real MainApplication (src/main/java) compiles: it carries the two static
// fields the data layer reads, so the rest of the tree can compile before the Dagger component does.
package com.syvodor.cabo

class MainApplication : android.app.Application() {
    companion object {
        @JvmField
        var urlKey: String = ""
        @JvmField
        var shareText: String = ""
    }
}
