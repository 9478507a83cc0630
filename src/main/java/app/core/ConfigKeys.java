package app.core;

public interface ConfigKeys {
    String keyOne = app.crypto.HmacCrypto.compute(
            "",
            ""
    );
    String keyTwo = app.crypto.HmacCrypto.compute(
            "",
            ""
    );
    String keyThree = app.crypto.HmacCrypto.compute(
            "",
            ""
    );
}
