/*
 * Declares an empty class with no members, fields or behavior.
 */
package com.syvodor.cabo.view

class MainActivityExternalSyntheticApiModelOutline0
