package dk.alririo.bmp.bicore.config;

/**
 * Known BMP server versions with their numeric values.
 *
 */
public enum  BMPServerVersion {

    /**
     * The double maps dotted versions onto one number, so 2.3.6 becomes 2.36 and compares above
     * 2.0.
     */
    BMP_SERVER_V_1_5(1.5),
    BMP_SERVER_V_2_0(2.0),
    BMP_SERVER_V_2_3_6(2.36);

    private final double versionNo;

    BMPServerVersion(double value) {
        this.versionNo = value;
    }

    public double getValue() { return this.versionNo; }
}
