/*
 * Keeps one mutable set of server and page URLs in static fields and rebuilds it whenever an
 * environment is chosen. selectEnvironment decides between test and production from
 * TestSwitchState and the saved KEY_TEST_SWITCH_URL flag, then records the choice back in
 * TestSwitchState. It calls useTestUrls or useProductionUrls, and each of those assigns the base
 * URLs and then calls initDerivedUrls, which appends endpoint paths to those bases. Agreement and
 * privacy links are set last from AgreementUrls. The getters only read the static fields, so reads
 * made before a selection see null or the empty defaults, and each later selection overwrites the
 * earlier values in place.
 */
package app.config;

import app.storage.SPCenter;

/**
 * 服务器 URL 集合 + 环境切换
 */
public final class ServerUrls {
    public static final ServerUrls instance = new ServerUrls();

    /**
     * Base URLs are assigned by useTestUrls or useProductionUrls; endpoint fields such as
     * userAccountUrl are built from them by initDerivedUrls and stay null until then.
     */
    public static String userApiUrl;
    public static String pageApiUrl;
    public static String communityApiUrl;
    public static String userAccountUrl;
    public static String gamePostUrl;
    public static String gameCommentUrl;
    public static String favouriteListUrl;
    public static String strategyUrl;
    public static String vipUrl;
    public static String opentestCenterUrl;
    public static String explainDownUrl;
    public static String tryPlayUrl;
    public static String appealUrl;
    public static String retrieveUrl;
    public static String accountManageUrl;
    public static String rebateUrl;
    public static String sideAccountUrl;
    public static String vipCardUrl;
    public static String welfareUrl;
    public static String postReviewUrl;
    public static String voucherFaqUrl;
    public static String transitionGameUrl;
    public static String activityRuleUrl;
    public static String apiUrl;
    public static String wxBindUrl;
    public static String sdkPayUrl;
    public static String dataReportUrl;
    /**
     * This is a format template with a %s version and a %d channel id, and it starts empty rather
     * than null.
     */
    public static String cloudUrl = "";
    public static String uploadPicsUrl;
    public static String balanceUrl;
    public static String bannerAdDetailUrl;
    public static String messageCenterUrl;
    public static String tryTaskUrl;
    public static String packageStateUrl;
    public static String gameUpdateUrl;
    public static String gameListUrl;
    public static String gameSearchUrl;
    public static String gamePageUrl;
    public static String recycleAccountUrl;
    public static String welfareListUrl;
    /**
     * These fields start as empty strings, so reading them before an environment is selected gives
     * an empty URL rather than null.
     */
    public static String gameListV2Url = "";
    public static String customerServiceUrl = "";
    public static String unbindUrl = "";
    public static String agreementUrl = "";
    public static String concealUrl = "";
    public static String tokenBucketUrl = "";

    /**
     * Copies either the test or the production pair from AgreementUrls into agreementUrl and
     * concealUrl; selectEnvironment calls it after the base URLs are set, passing the switch value
     * it has just stored.
     */
    public final void applyAgreementUrls(boolean isTest) {
        if (isTest) {
            agreementUrl = AgreementUrls.instance.getTestAgreementsUrl();
            concealUrl = AgreementUrls.instance.getTestConcealUrl();
        } else {
            agreementUrl = AgreementUrls.instance.getAgreementsUrl();
            concealUrl = AgreementUrls.instance.getConcealUrl();
        }
    }

    /**
     * Host suffix spliced into most production URLs and into wxBindUrl in both environments; it is
     * read only while those methods run, so a later change has no effect until the URLs are
     * rebuilt.
     */
    public static String domain = "appbox.example";

    /** 开关可用时以本地保存的 KEY_TEST_SWITCH_URL 为准，否则直接按参数选择环境 */
    public final void selectEnvironment(boolean fallbackToTest) {
        // When the switch is initialized, fallbackToTest only serves as the default for a missing
        // saved flag. For example, with no saved value and fallbackToTest true the test URLs are
        // used, but a saved false gives production whatever the argument is.
        if (TestSwitchState.instance.getSwitchInitialized()) {
            if (SPCenter.getBoolean("KEY_TEST_SWITCH_URL", fallbackToTest)) {
                TestSwitchState.instance.setTestSwitch(true);
                useTestUrls();
            } else {
                TestSwitchState.instance.setTestSwitch(false);
                useProductionUrls();
            }
        } else if (fallbackToTest) {
            TestSwitchState.instance.setTestSwitch(true);
            useTestUrls();
        } else {
            TestSwitchState.instance.setTestSwitch(false);
            useProductionUrls();
        }
        // Reads the switch value that one of the four branches above has just stored, so the
        // agreement links follow the same environment as the base URLs.
        applyAgreementUrls(TestSwitchState.instance.getTestSwitch());
    }

    /** 测试环境URL集合 */
    public final void useTestUrls() {
        // Every base URL is assigned before initDerivedUrls at the end, because the derived
        // endpoints are built by concatenation and would otherwise pick up the previous
        // environment's values or null.
        userApiUrl = "http://userapi.testing.appbox.example";
        pageApiUrl = "http://pageapi.testing.appbox.example/";
        communityApiUrl = "http://communityapi.testing.appbox.example/";
        vipUrl = "http://vip.testing.appbox.example/index";
        explainDownUrl = "http://user.testing.appbox.example/explain/down";
        tryPlayUrl = "http://user.testing.appbox.example/explain/tryplay";
        appealUrl = "http://user.testing.appbox.example/appeal";
        retrieveUrl = "http://user.testing.appbox.example/retrieve";
        accountManageUrl = "http://user.testing.appbox.example/explain/accountMange";
        rebateUrl = "http://h5.testing.appbox.example/rebate/minell";
        sideAccountUrl = "http://user.testing.appbox.example/explain/sideaccount";
        vipCardUrl = "http://vip.testing.appbox.example/mcard/index";
        welfareUrl = "http://h5.testing.appbox.example/welfare/index";
        postReviewUrl = "http://h5.testing.appbox.example/post-review/post";
        voucherFaqUrl = "http://h5.testing.appbox.example/voucher/faq";
        transitionGameUrl = "http://h5.testing.appbox.example/transitionGame/index";
        activityRuleUrl = "http://user.testing.appbox.example/activity/rule468";
        customerServiceUrl = "http://user.testing.appbox.example/kfSystem.html";
        unbindUrl = "http://user.testing.appbox.example/unbind";
        apiUrl = "http://test.api2.gamecenter.example/XXBaseAPI.php";
        wxBindUrl = "https://user." + domain + "/api/wxBindByApp.php";
        sdkPayUrl = "http://sdkapi.testing.appbox.example/lm_sdk_pay?appid=YOUR_TEST_APP_ID";
        dataReportUrl = "http://192.168.6.121:1214/gpapp/gpdatareport.php";
        balanceUrl = "http://pageapi.testing.appbox.example/xx_balance_client";
        cloudUrl = "https://pageapi.appbox.example/cloud/android.php?version=%s&channelid=%d";
        uploadPicsUrl = "http://page.api.testing.picupload-cn.example/upload_pics";
        // The value of AppConfig.product is concatenated as the productid query value when this
        // method runs, so it is fixed until the next selection.
        tokenBucketUrl = "http://192.168.6.121:1214/gpdatareport/app_api/appTokenBucket.php?productid=" + AppConfig.product.getValue();
        initDerivedUrls();
    }

    /** 正式服URL */
    public final void useProductionUrls() {
        // Most hosts are built from domain at call time; for example, with the default domain,
        // userApiUrl becomes the userapi host under that domain over HTTPS.
        userApiUrl = "https://userapi." + domain;
        pageApiUrl = "https://pageapi." + domain + "/";
        communityApiUrl = "https://communityapi." + domain + "/";
        vipUrl = "https://vip." + domain + "/index";
        explainDownUrl = "https://user." + domain + "/explain/down";
        tryPlayUrl = "https://user." + domain + "/explain/tryplay";
        appealUrl = "https://user." + domain + "/appeal";
        retrieveUrl = "https://user." + domain + "/retrieve";
        accountManageUrl = "https://user." + domain + "/explain/accountMange/";
        rebateUrl = "https://h5." + domain + "/rebate/minell";
        sideAccountUrl = "https://user." + domain + "/explain/sideaccount";
        vipCardUrl = "https://vip." + domain + "/mcard/index";
        welfareUrl = "https://h5." + domain + "/welfare/index";
        // postReviewUrl, voucherFaqUrl, customerServiceUrl and unbindUrl use a literal host, so
        // they do not follow a changed domain.
        postReviewUrl = "https://h5.appbox.example/post-review/post";
        voucherFaqUrl = "https://h5.appbox.example/voucher/faq";
        transitionGameUrl = "https://h5." + domain + "/transitionGame/index";
        activityRuleUrl = "https://user." + domain + "/activity/rule468";
        customerServiceUrl = "https://user.appbox.example/kfSystem.html";
        unbindUrl = "https://user.appbox.example/unbind";
        apiUrl = "https://api2.gamecenter.example/XXBaseAPI.php";
        wxBindUrl = "https://user." + domain + "/api/wxBindByApp.php";
        sdkPayUrl = "https://sdkapi." + domain + "/xxbox_sdk_pay?appid=YOUR_APP_ID";
        dataReportUrl = "https://dr.app.gamecenter.example/lmdatareport.php";
        balanceUrl = "https://pageapi." + domain + "/xx_balance_client";
        cloudUrl = "https://pageapi." + domain + "/cloud/android.php?version=%s&channelid=%d";
        uploadPicsUrl = "https://page.api.picupload.example/upload_pics";
        tokenBucketUrl = "https://dr.app.gamecenter.example/tokenBucket.php?productid=" + AppConfig.product.getValue();
        // Rebuilds the derived endpoints from the production bases that were just assigned,
        // replacing any values left over from the test set.
        initDerivedUrls();
    }

    /** 用主URL派生其他URL */
    public final void initDerivedUrls() {
        // Must run after the base URLs are assigned, because string concatenation with a null base
        // yields a literal "null" prefix. userApiUrl has no trailing slash, so its suffix starts
        // with one, while pageApiUrl and communityApiUrl end in a slash and take bare suffixes.
        userAccountUrl = userApiUrl + "/xxbox_user_account";
        gamePostUrl = communityApiUrl + "xxbox_game_post_client";
        gameCommentUrl = communityApiUrl + "xxbox_game_comment";
        favouriteListUrl = communityApiUrl + "xxbox_user_favourite_list";
        strategyUrl = communityApiUrl + "xxbox_game_strategy_client";
        opentestCenterUrl = pageApiUrl + "xxbox_opentest_center";
        bannerAdDetailUrl = pageApiUrl + "ll_bannerad_detail";
        messageCenterUrl = pageApiUrl + "xxbox_message_center";
        String activityCenterUrl = pageApiUrl + "ll_activity_center";
        tryTaskUrl = pageApiUrl + "xxbox_try_task";
        gameSearchUrl = pageApiUrl + "xxbox_game_search";
        gameUpdateUrl = pageApiUrl + "xxbox_game_update";
        packageStateUrl = pageApiUrl + "package_state";
        gameListUrl = pageApiUrl + "xxbox_game_list";
        recycleAccountUrl = pageApiUrl + "xxbox_recycle_account";
        gamePageUrl = pageApiUrl + "xxbox_game_page";
        welfareListUrl = pageApiUrl + "xxbox_welfare_list";
        gameListV2Url = pageApiUrl + "xxbox_game_list";
    }

    /**
     * Returns null until an environment has been selected, since the field has no initializer.
     */
    public final String getUserAccountUrl() {
        return userAccountUrl;
    }

    public final String getGamePostUrl() {
        return gamePostUrl;
    }

    public final String getFavouriteListUrl() {
        return favouriteListUrl;
    }

    public final String getGameListUrl() {
        return gameListUrl;
    }

    public final String getRecycleAccountUrl() {
        return recycleAccountUrl;
    }

    /** The account-exchange (recycle) channel's URL, under the name RechargeRequests calls. */
    public final String getServerUrl() {
        // Delegates so that both names always return the current recycleAccountUrl.
        return getRecycleAccountUrl();
    }

    public final String getPackageStateUrl() {
        return packageStateUrl;
    }

    public final String getGamePageUrl() {
        return gamePageUrl;
    }

    public final String getWelfareListUrl() {
        return welfareListUrl;
    }

    public final String getGameListV2Url() {
        return gameListV2Url;
    }

    public final String getAgreementUrl() {
        return agreementUrl;
    }

    public final String getConcealUrl() {
        return concealUrl;
    }

    /**
     * Returns the template unformatted; the caller must supply a version string and an integer
     * channel id, in that order.
     */
    public final String getCloudUrl() {
        return cloudUrl;
    }

    public final String getGameUpdateUrl() {
        return gameUpdateUrl;
    }

    public final String getCustomerServiceUrl() {
        return customerServiceUrl;
    }

    public final String getUnbindUrl() {
        return unbindUrl;
    }

    public final String getExplainDownUrl() {
        return explainDownUrl;
    }

    public final String getTryPlayUrl() {
        return tryPlayUrl;
    }

    public final String getAppealUrl() {
        return appealUrl;
    }

    public final String getRetrieveUrl() {
        return retrieveUrl;
    }

    public final String getAccountManageUrl() {
        return accountManageUrl;
    }

    public final String getRebateUrl() {
        return rebateUrl;
    }

    public final String getSideAccountUrl() {
        return sideAccountUrl;
    }

    public final String getVipUrl() {
        return vipUrl;
    }

    public final String getVipCardUrl() {
        return vipCardUrl;
    }

    public final String getWelfareUrl() {
        return welfareUrl;
    }

    public final String getTransitionGameUrl() {
        return transitionGameUrl;
    }

    public final String getDataReportUrl() {
        return dataReportUrl;
    }

    public final String getActivityRuleUrl() {
        return activityRuleUrl;
    }

    public final String getVoucherFaqUrl() {
        return voucherFaqUrl;
    }

    public final String getWxBindUrl() {
        return wxBindUrl;
    }

    public final String getPostReviewUrl() {
        return postReviewUrl;
    }

    public final String getGameSearchUrlValue() {
        return gameSearchUrl;
    }

    /**
     * Includes the product id that was captured when the environment URLs were last set.
     */
    public final String getTokenBucketUrl() {
        return tokenBucketUrl;
    }

    public final String getStrategyUrl() {
        return strategyUrl;
    }

    public final String getTryTaskUrl() {
        return tryTaskUrl;
    }
}
