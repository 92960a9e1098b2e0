package app.core;

/**
 * Digest algorithms by their java.security names.
 */
public enum HashAlgorithm {
    /**
     * The name MessageDigest.getInstance accepts for this digest.
     */
    SHA256("SHA-256");

    public final String algorithm;

    HashAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }
}
