/*
 * Integer identifiers for XML resources, read as static fields; the values are not contiguous,
 * since 2131951617 is followed by 2131951620.
 */
package com.eldatix.xyxtzc;

public final class R$xml {
    public static final int backup_rules = 2131951616;
    public static final int data_extraction_rules = 2131951617;
    public static final int network_security_config = 2131951620;
    public static final int pangle_file_paths = 2131951621;
    public static final int provider_paths = 2131951622;

    private R$xml() {
    }
}
