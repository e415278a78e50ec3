// Stand-in for the crypto library's HMAC hash.
package aead; public enum HashType { SHA1, SHA224, SHA256, SHA384, SHA512 }
