/*
 * Declares three strings that come from the native cypher library, which loadLibrary loads; a load
 * failure is only printed.
 */
package com.example.cypherlib

object NativeLib {
   external fun getCypherKey(): String
   external fun getAuthorizationHeader(): String
   external fun getSecretIV(): String

   fun loadLibrary() {
      try {
         System.loadLibrary("cypher")
      }catch (e: Exception) {
         e.printStackTrace()
      }catch (e: UnsatisfiedLinkError) {
         e.printStackTrace()
      }
   }
}
