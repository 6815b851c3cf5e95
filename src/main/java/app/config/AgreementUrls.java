/*
 * Holds the fixed agreement and privacy page addresses for the test and production environments.
 * ServerUrls.applyAgreementUrls reads them through this singleton's getters and copies one pair
 * into its own agreementUrl and concealUrl.
 */
package app.config;

/**
 * 协议页地址
 */
public final class AgreementUrls {
    public static final AgreementUrls instance = new AgreementUrls();

    /**
     * The test pair is chosen when the test switch is on; the other pair is used in every other
     * case.
     */
    public static final String testAgreementsUrl = "http://user.testing.appbox.example/agreements.html";
    public static final String testConcealUrl = "http://user.testing.appbox.example/conceal.html";
    public static final String agreementsUrl = "https://www.appportal.example/agreements.html";
    public static final String concealUrl = "https://www.appportal.example/conceal.html";

    public final String getTestConcealUrl() {
        return testConcealUrl;
    }

    public final String getTestAgreementsUrl() {
        return testAgreementsUrl;
    }

    public final String getConcealUrl() {
        return concealUrl;
    }

    public final String getAgreementsUrl() {
        return agreementsUrl;
    }
}
