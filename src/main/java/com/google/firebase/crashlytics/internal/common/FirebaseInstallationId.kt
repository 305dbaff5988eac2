/*
 * Holds a Firebase installation id and its auth token as one value, with equality, hashing and
 * text form written out by hand over both fields.
 */
package com.google.firebase.crashlytics.internal.common

data class FirebaseInstallationId(val fid: String?, val authToken: String?) {
   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else {
         if (other is FirebaseInstallationId) {
            val otherId: FirebaseInstallationId = other as FirebaseInstallationId
            // Either field may be null, and two nulls compare equal.
            if (this.fid == otherId.fid && this.authToken == otherId.authToken) {
               return true
            }

            return false
         }

         return false
      }
   }

   override fun hashCode(): Int {
      // A null field hashes as 0, so an id with both fields null hashes to 0.
      return this.fid.hashCode() * 31 + this.authToken.hashCode()
   }

   override fun toString(): String {
      return "FirebaseInstallationId(fid=${this.fid}, authToken=${this.authToken})"
   }
}
