/*
 * Wraps a native key-transport recipient record whose three byte-array fields (encrypted key, key
 * encryption algorithm, recipient identifier) are read and written through JNI calls keyed by
 * swigCPtr. The no-argument and copy constructors create a native object that this wrapper owns.
 * delete frees that object and then runs the parent's delete, and close and finalize both route to
 * it.
 */
package com.bridabex.crypto;

public class VirgilCMSKeyTransRecipient extends VirgilAsn1Compatible {
  private transient long swigCPtr;

  public VirgilCMSKeyTransRecipient(long cPtr, boolean cMemoryOwn) {
    // The parent receives the upcast pointer for its base-class view, while swigCPtr keeps this
    // class's own pointer.
    super(virgil_crypto_javaJNI.VirgilCMSKeyTransRecipient_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VirgilCMSKeyTransRecipient obj) {
    // A null wrapper maps to pointer 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void close() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The ownership flag is cleared before the native free, so repeated synchronized calls free
      // the object at most once.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        virgil_crypto_javaJNI.delete_VirgilCMSKeyTransRecipient(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public byte[] getEncryptedKey() {
    return virgil_crypto_javaJNI.VirgilCMSKeyTransRecipient_encryptedKey_get(swigCPtr, this);
  }

  public byte[] getKeyEncryptionAlgorithm() {
    return virgil_crypto_javaJNI.VirgilCMSKeyTransRecipient_keyEncryptionAlgorithm_get(swigCPtr, this);
  }

  public byte[] getRecipientIdentifier() {
    return virgil_crypto_javaJNI.VirgilCMSKeyTransRecipient_recipientIdentifier_get(swigCPtr, this);
  }

  public void setEncryptedKey(byte[] value) {
    virgil_crypto_javaJNI.VirgilCMSKeyTransRecipient_encryptedKey_set(swigCPtr, this, value);
  }

  public void setKeyEncryptionAlgorithm(byte[] value) {
    virgil_crypto_javaJNI.VirgilCMSKeyTransRecipient_keyEncryptionAlgorithm_set(swigCPtr, this, value);
  }

  public void setRecipientIdentifier(byte[] value) {
    virgil_crypto_javaJNI.VirgilCMSKeyTransRecipient_recipientIdentifier_set(swigCPtr, this, value);
  }

  public VirgilCMSKeyTransRecipient() {
    this(virgil_crypto_javaJNI.new_VirgilCMSKeyTransRecipient__SWIG_0(), true);
  }

  public VirgilCMSKeyTransRecipient(VirgilCMSKeyTransRecipient other) {
    // Builds a new owned native object from other's pointer.
    this(virgil_crypto_javaJNI.new_VirgilCMSKeyTransRecipient__SWIG_1(VirgilCMSKeyTransRecipient.getCPtr(other), other), true);
  }

}
