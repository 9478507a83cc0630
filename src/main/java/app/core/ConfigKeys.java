/*
 * Holds three constant keys, computed by HmacCrypto from fixed labels when the interface is first
 * initialized.
 */
package app.core;

public interface ConfigKeys {
    String keyOne = app.crypto.HmacCrypto.compute(
            "c1",
            ""
    );
    String keyTwo = app.crypto.HmacCrypto.compute(
            "c2",
            ""
    );
    String keyThree = app.crypto.HmacCrypto.compute(
            "c3",
            ""
    );
}
