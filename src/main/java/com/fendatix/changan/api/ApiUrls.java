/*
 * Holds the app's server addresses as static string constants, built by joining a few base hosts
 * with path segments, an ".ashx" suffix or a version query, so that callers read one field instead
 * of assembling a URL. The fields come in three kinds: absolute URLs under a named base host,
 * relative paths under "app/" or "app/official/" that carry no scheme or host, and absolute
 * addresses that spell out a staging host in full. The class and its nested interfaces have no
 * methods and no mutable state. Each value is fixed when ApiUrls is initialized, and only baseUrl
 * depends on another class at that moment.
 */
package com.fendatix.changan.api;

import com.fendatix.changan.app.GlobalContext;

/**
 * 所有url链接
 */

public class ApiUrls {
    public static final String carshareBaseUrl = "https://pool.service.example/";
    /**
     * Begins with "?", so any URL that ends with this value already has a query string. A caller
     * that adds parameters by string concatenation must join them with "&" and not "?". Changing
     * the version text here changes every URL that appends it, because they are all concatenated
     * from this field.
     */
    public static final String appVersionQuery = "?appVersion=android5.5.1";
    /**
     * In this class it is used only to build selfDrivingApiBase. The same host is also typed out
     * in full in SelfDrivingUrls and WebPageUrls, so editing this field does not move those
     * addresses.
     */
    public static final String sdcBaseUrl = "https://drive.service.example/";
    public static final String selfDrivingApiBase = sdcBaseUrl + "selfdriving/api";
    public static final String testDriveBaseUrl = "https://trial.service.example/";
    /**
     * Base for most "relay/..." endpoints and for RelayUrls. Two relay-named fields,
     * relayUploadTicketUrl and relayBillInfoUrl, are built on rentBaseUrl instead, so changing
     * this host does not affect them.
     */
    public static final String relayBaseUrl = "https://handover.service.example/";
    /**
     * This is the only field whose initializer calls code. It reads GlobalContext's upload URL
     * once, during static initialization of ApiUrls, and keeps that value; later changes in
     * GlobalContext are not seen here. Every other field is a constant expression of literals and
     * other constants. Java inlines such fields into the classes that read them, so reading them
     * does not initialize ApiUrls, while reading baseUrl does, and GlobalContext must be usable by
     * then. Because of that inlining, changing any constant here also requires recompiling the
     * classes that use it.
     */
    public static final String baseUrl = GlobalContext.getInstance().getUploadUrl();
    /**
     * Appended last to each ".ashx" endpoint. For example, allOrderPath resolves to the relative
     * path "app/official/getAllOrder.ashx".
     */
    public static final String ashxSuffix = ".ashx";
    public static final String carSegment = "car";
    /**
     * Relative and without a leading slash, so a path built from it only becomes a full address
     * once it is joined to a base that ends with "/".
     */
    public static final String appPathPrefix = "app/";
    /**
     * Built from appPathPrefix, so changing "app/" also changes every "app/official/" path below
     * it.
     */
    public static final String officialPathPrefix = appPathPrefix + "official/";
    /**
     * Resolves to "app/personal/order.ashx", which has no scheme or host. A caller has to put a
     * base address in front of it before the request can be sent.
     */
    public static final String personalOrderPath = appPathPrefix + "personal/order" + ashxSuffix;
    public static final String undoOrderPath = appPathPrefix + "personal/undoOrder" + ashxSuffix;
    public static final String allOrderPath = officialPathPrefix + "getAllOrder" + ashxSuffix;
    public static final String checkOrderPath = officialPathPrefix + "checkOrder" + ashxSuffix;
    public static final String cancelOrderPath = officialPathPrefix + "cancelOrder" + ashxSuffix;
    public static final String cancelPersonalOrderPath = officialPathPrefix + "cancelPersonalOrder" + ashxSuffix;
    public static final String depositPath = officialPathPrefix + "getDeposit" + ashxSuffix;
    /**
     * Unlike the relative official paths around it, this path and several others in the block
     * start with a typed-out staging host, so they are absolute and are used exactly as written.
     * The host string is repeated in each such field rather than kept in one constant, so moving
     * that host means editing every field that spells it out.
     */
    public static final String localityPath = "https://staging.service.example/" + officialPathPrefix + "getSpecialOrderLocale" + ashxSuffix;
    public static final String orderCostPath = officialPathPrefix + "getOrderCost" + ashxSuffix;
    public static final String cancelSpecialOrderPath = "https://staging.service.example/" + officialPathPrefix + "cancelSpecialOrder" + ashxSuffix;
    public static final String carPricesPath = officialPathPrefix + "getCarPrices" + ashxSuffix;
    public static final String submitRentOrderPath = "https://staging.service.example/" + officialPathPrefix + "submitRentOrder" + ashxSuffix;
    public static final String submitUnitOrderPath = officialPathPrefix + "submitUnitOrder" + ashxSuffix;
    public static final String personalOrderByIdPath = officialPathPrefix + "getPersonalOrderById" + ashxSuffix;
    /**
     * Absolute and ends in ".ashx". It is a different address from cancelRentOrderUrl, which sits
     * on the lease host with no suffix, so the two names are not interchangeable.
     */
    public static final String cancelRentOrderPath = "https://staging.service.example/" + officialPathPrefix + "cancelRentOrder" + ashxSuffix;
    public static final String calcCancelRentOrderPath = "https://staging.service.example/" + officialPathPrefix + "calcCancelRentOrder" + ashxSuffix;
    /**
     * Relative, like the other renew path that follows it. Resolves to
     * "app/official/renewPersonalOrder.ashx".
     */
    public static final String renewPersonalOrderPath = officialPathPrefix + "renewPersonalOrder" + ashxSuffix;
    public static final String renewUnitOrderPath = officialPathPrefix + "renewUnitOrder" + ashxSuffix;
    /**
     * Sits among the official renew paths but is built under "app/personal/" rather than
     * "app/official/". Resolves to "app/personal/renewOrderCheck.ashx".
     */
    public static final String renewOrderCheckPath = appPathPrefix + "personal/renewOrderCheck" + ashxSuffix;
    public static final String depositTypePath = officialPathPrefix + "getDepositType" + ashxSuffix;
    public static final String rentConfigPath = "https://staging.service.example/" + officialPathPrefix + "getRentConfig" + ashxSuffix;
    public static final String submitChangeCarPath = officialPathPrefix + "submitChangeCar" + ashxSuffix;
    public static final String specialsPath = "https://staging.service.example/" + officialPathPrefix + "getSpecials" + ashxSuffix;
    public static final String rentGoalAddressPath = "https://staging.service.example/" + officialPathPrefix + "getRentGoalAddress" + ashxSuffix;
    public static final String submitAssessPath = officialPathPrefix + "submitAssess" + ashxSuffix;
    /**
     * Relative. Resolves to "app/unionpay/verify.ashx", which sits under appPathPrefix but not
     * under the official prefix.
     */
    public static final String unionpayVerifyPath = appPathPrefix + "unionpay/verify" + ashxSuffix;
    /**
     * Declared here, before the lease fields that use it. Java rejects a simple-name forward
     * reference in a static field initializer, so moving this line below its first use would stop
     * the class from compiling. It ends with "/", so the lease segments below are written without
     * a leading slash.
     */
    public static final String rentBaseUrl = "https://lease.service.example/";


    /**
     * Relative. Resolves to "app/personal/getCost.ashx".
     */
    public static final String personalCostPath = appPathPrefix + "personal/getCost" + ashxSuffix;
    public static final String thirdPartyOrderPath = officialPathPrefix + "thirdPartyOrder" + ashxSuffix;
    public static final String favoriteAddressPath = "https://staging.service.example/" + officialPathPrefix + "getFavoriteAddress" + ashxSuffix;
    public static final String saveFavoriteAddressPath = "https://staging.service.example/" + officialPathPrefix + "saveFavoriteAddress" + ashxSuffix;
    public static final String deleteFavoriteAddressPath = "https://staging.service.example/" + officialPathPrefix + "deleteFavoriteAddressById" + ashxSuffix;
    /**
     * Relative, like most official paths, so it is not sent as written.
     */
    public static final String appConfigPath = officialPathPrefix + "getAppConfig" + ashxSuffix;
    public static final String checkBindStationUrl = carshareBaseUrl + "carshare/powerpile/checkBindStation" + appVersionQuery;

    //验证码接口
    public static final String validationCodeUrl = carshareBaseUrl + "getValidationCode";
    /**
     * Of the two verification-code endpoints, only this one appends appVersionQuery. The other one
     * ends at the path.
     */
    public static final String verifyCodeUrl = carshareBaseUrl + "vertifyCode" + appVersionQuery;
    public static final String loginUrl = carshareBaseUrl + "login" + appVersionQuery;
    /**
     * This field and the three after it carry no query string. Parameters added to them by
     * concatenation therefore begin with "?".
     */
    public static final String thirdAuthUrl = carshareBaseUrl + "thirdAuth";
    public static final String thirdBindUrl = carshareBaseUrl + "thirdBind";
    public static final String thirdUnbindUrl = carshareBaseUrl + "thirdUnBind";
    public static final String thirdQueryBindUrl = carshareBaseUrl + "thirdQueryBind";
    public static final String protocolUrl = carshareBaseUrl + "getProtocol" + appVersionQuery;
    public static final String userProtocolUrl = carshareBaseUrl + "getUserProtocol" + appVersionQuery;
    public static final String updatedProtocolUrl = carshareBaseUrl + "getUpdatedProtocol" + appVersionQuery;
    public static final String protocolListUrl = carshareBaseUrl + "protList" + appVersionQuery;
    public static final String saveProtocolUrl = carshareBaseUrl + "saveProtocol" + appVersionQuery;
    public static final String guidePageUrl = carshareBaseUrl + "guidePage" + appVersionQuery;

    public static final String argumentUrl = carshareBaseUrl + "/carshare/getArgument" + appVersionQuery;
    public static final String commissionUrl = carshareBaseUrl + "carshare/commissionUrl" + appVersionQuery;
    public static final String recommendUrl = carshareBaseUrl + "/carshare/recommendUrl" + appVersionQuery;
    /**
     * Sits directly under "member/", not under "carshare/member/" like memberInfoUrl. The two
     * prefixes lead to different paths on the same host.
     */
    public static final String accountUrl = carshareBaseUrl + "member/getAccount" + appVersionQuery;
    /**
     * Has no version query, unlike most "carshare/..." URLs nearby.
     */
    public static final String couponListUrl = carshareBaseUrl + "carshare/coin/getCouponList";
    public static final String freeReturnCarUrl = carshareBaseUrl + "/carshare/order/freeRetcar" + appVersionQuery;
    public static final String freeSelfReturnCarUrl = carshareBaseUrl + "/carshare/order/freeSelfRetcar" + appVersionQuery;
    public static final String sendEmailVerifyCodeUrl = carshareBaseUrl + "carshare/email/sendEmailVerifyCode" + appVersionQuery;
    public static final String bindEmailUrl = carshareBaseUrl + "carshare/email/bindEmail" + appVersionQuery;
    public static final String verifyEmailUrl = carshareBaseUrl + "carshare/email/verifyEmail" + appVersionQuery;
    public static final String startManageUrl = carshareBaseUrl + "startManage" + appVersionQuery;
    public static final String unbookUrl = carshareBaseUrl + "carshare/order/unbook" + appVersionQuery;

    public static final String bannerListUrl = rentBaseUrl + "book/bannerList";
    public static final String getCitiesUrl = rentBaseUrl + "book/getCities";
    public static final String getStoresUrl = rentBaseUrl + "book/getStores";
    public static final String getConditionsUrl = rentBaseUrl + "book/getConditions";
    public static final String getModelsUrl = rentBaseUrl + "book/getModels";
    public static final String calcOrderUrl = rentBaseUrl + "order/calcOrder";
    public static final String createOrderUrl = rentBaseUrl + "order/createOrder";
    public static final String changeStoreUrl = rentBaseUrl + "book/changeStore";
    public static final String renewOrderUrl = rentBaseUrl + "order/renewOrder";
    public static final String orderTipUrl = rentBaseUrl + "order/tip";
    public static final String myOrderUrl = rentBaseUrl + "order/getMyOrder";
    public static final String cancelRentOrderUrl = rentBaseUrl + "order/cancelOrder";
    public static final String rentOrderDetailUrl = rentBaseUrl + "order/getOrderDetail";
    public static final String rentOrderPayUrl = rentBaseUrl + "order/pay";
    public static final String payCallbackUrl = rentBaseUrl + "order/payCallback";
    public static final String dailyPriceListUrl = rentBaseUrl + "/billing/getDailyPriceList";
    public static final String dailyPriceUrl = rentBaseUrl + "billing/getDailyPrice";
    public static final String dailyPriceByTermUrl = rentBaseUrl + "billing/getDailyPriceByTerm";
    /**
     * The two remote endpoints here sit under "order/remote/" on the lease host. They are separate
     * from remoteOperateUrl on the carshare host.
     */
    public static final String sendRemoteUrl = rentBaseUrl + "order/remote/sendRemote";
    public static final String sendSignalUrl = rentBaseUrl + "order/remote/signal";
    public static final String cancelReletUrl = rentBaseUrl + "order/cancel/relet";
    public static final String orderPaidDetailUrl = rentBaseUrl + "order/getOrderPaidDetail";
    public static final String payRecordUrl = rentBaseUrl + "order/pay/record";
    public static final String refundProcessUrl = rentBaseUrl + "order/getRefundProcess";
    public static final String chooseStoreUrl = rentBaseUrl + "book/chooseStore";
    /**
     * Returns to the carshare host even though it sits inside the lease block. It has no version
     * query.
     */
    public static final String parkingCompensationInformUrl = carshareBaseUrl + "carshare/getParkingCompensationInform";
    public static final String memberInfoUrl = carshareBaseUrl + "carshare/member/getMemberInfo" + appVersionQuery;
    public static final String carModelListV3Url = carshareBaseUrl + "carshare/car/carModellist/v3" + appVersionQuery;
    public static final String memberRecordUrl = carshareBaseUrl + "carshare/member/record" + appVersionQuery;
    public static final String putMemberIssueUrl = carshareBaseUrl + "carshare/car/putMemberIssue" + appVersionQuery;
    public static final String carTroubleUrl = carshareBaseUrl + "carshare/car/getCartrouble" + appVersionQuery;
    public static final String troubleReportUrl = carshareBaseUrl + "carshare/car/troubleReport" + appVersionQuery;
    public static final String unitOrderPrecalcUrl = carshareBaseUrl + "carshare/unit/order/precalc" + appVersionQuery;
    public static final String unitOrderPrecontractUrl = carshareBaseUrl + "carshare/unit/order/precontract" + appVersionQuery;
    public static final String unitOrderBookingUrl = carshareBaseUrl + "carshare/unit/order/booking" + appVersionQuery;
    public static final String unitOrderUsageListUrl = carshareBaseUrl + "carshare/unit/order/usagelist" + appVersionQuery;
    public static final String unitOrderImmediateUrl = carshareBaseUrl + "carshare/unit/order/immediate" + appVersionQuery;
    public static final String unitOrderCancelUrl = carshareBaseUrl + "carshare/unit/order/cancel" + appVersionQuery;
    public static final String orderLabelUrl = carshareBaseUrl + "carshare/order/lable";
    /**
     * Relative, because it is built only from officialPathPrefix. Resolves to
     * "app/official/callbackPayment.ashx".
     */
    public static final String callbackPaymentPath = officialPathPrefix + "callbackPayment" + ashxSuffix;
    public static final String remoteOperatePath = carshareBaseUrl + officialPathPrefix + "remoteOperate" + ashxSuffix;
    /**
     * Relative. Resolves to "app/personal/getOrderOperSta.ashx".
     */
    public static final String personalOrderOperStatePath = appPathPrefix + "personal/getOrderOperSta" + ashxSuffix;
    public static final String locateCarPath = officialPathPrefix + "locateCar" + ashxSuffix;
    public static final String carFilterUrl = carshareBaseUrl + "/carshare/car/carfilter" + appVersionQuery;
    public static final String carModelUrl = carshareBaseUrl + "carshare/car/model" + appVersionQuery;
    public static final String prepayUrl = carshareBaseUrl + "carshare/pay/prepay" + appVersionQuery;
    public static final String checkMemberShipUrl = carshareBaseUrl + "carshare/coin/checkMemberShip";
    public static final String creditScoreInfoUrl = carshareBaseUrl + "carshare/member/creditscore/info" + appVersionQuery;
    /**
     * The "oc", "pc" and "vc" segments are used as the server path requires. None of the
     * self-driving URLs carries appVersionQuery.
     */
    public static final String getOffUrl = selfDrivingApiBase + "/oc/getOff";
    public static final String putComplainUrl = carshareBaseUrl + "putComplain" + appVersionQuery;
    public static final String creditScoreLevelListUrl = carshareBaseUrl + "carshare/member/creditscore/levelList" + appVersionQuery;
    public static final String creditScoreRulesListUrl = carshareBaseUrl + "carshare/member/creditscore/rulesList" + appVersionQuery;
    public static final String creditScoreDetailsUrl = carshareBaseUrl + "carshare/member/creditscore/details" + appVersionQuery;
    public static final String queryCallUrl = selfDrivingApiBase + "/queryCall";
    public static final String cancelCreateCallOrderUrl = selfDrivingApiBase + "/pc/cancelCreateCallOrder";
    public static final String findUserRoleUrl = selfDrivingApiBase + "/findUserRoleById";
    public static final String findRoutesByCityIdUrl = selfDrivingApiBase + "/findRoutesByCityId";
    public static final String findPointByRouteIdUrl = selfDrivingApiBase + "/findPointByRouteId";
    public static final String createCallOrderUrl = selfDrivingApiBase + "/pc/createCallOrder";
    public static final String callOffUrl = selfDrivingApiBase + "/oc/callOff";
    public static final String findAppointmentUrl = selfDrivingApiBase + "/findAppointment";
    public static final String subscribeInfoUrl = selfDrivingApiBase + "/pc/subscribeInfo";
    public static final String cipRunInfoUrl = selfDrivingApiBase + "/pc/getCipRunInfo";
    public static final String cipOrderUrl = selfDrivingApiBase + "/pc/cipOrder";
    /**
     * The prepay and pay endpoints sit directly under selfDrivingApiBase. They are separate from
     * the carshare and lease pay URLs.
     */
    public static final String selfDrivingPrePayUrl = selfDrivingApiBase + "/prePay";
    public static final String selfDrivingPayUrl = selfDrivingApiBase + "/pay";
    public static final String orderCommentUrl = selfDrivingApiBase + "/oc/orderComment";
    public static final String topMessageUrl = selfDrivingApiBase + "/oc/getTopMessage";
    public static final String isNeedGuideUrl = selfDrivingApiBase + "/isNeedGuide";
    public static final String placeAnOrderUrl = selfDrivingApiBase + "/PlaceAnOrder";
    public static final String faceCollectBaseInfoUrl = selfDrivingApiBase + "/getFaceCollectBaseInfo";
    public static final String faceRegisterUrl = selfDrivingApiBase + "/faceRegister";
    /**
     * This field and the following carshare parking and remind endpoints have no version query,
     * except for recommendPointUrl.
     */
    public static final String closeRemindUrl = carshareBaseUrl + "carshare/remind/close";
    public static final String parkinglotAggregateUrl = carshareBaseUrl + "carshare/parkinglot/aggr";
    public static final String recommendPointUrl = carshareBaseUrl + "carshare/recommondPoint" + appVersionQuery;
    public static final String arbitraryParkinglotListUrl = carshareBaseUrl + "carshare/parkinglot/arbitraryList";
    public static final String availableParkinglotUrl = carshareBaseUrl + "carshare/order/availableParkinglot";
    public static final String takeCarChargeConfigUrl = carshareBaseUrl + "carshare/takeCarChargeFee/config";
    public static final String takeCarChargeCheckUrl = carshareBaseUrl + "carshare/takeCarChargeFee/check";
    public static final String addRemindUrl = carshareBaseUrl + "carshare/remind/addRemind";
    public static final String evaluationDetailUrl = carshareBaseUrl + "carshare/order/evaluationDetail" + appVersionQuery;
    public static final String servicePriceUrl = carshareBaseUrl + "carshare/order/getServicePrice";
    public static final String putEvaluationUrl = carshareBaseUrl + "carshare/order/putEvaluation" + appVersionQuery;
    public static final String messageContentPath = carshareBaseUrl + "carshare/getMessageContent" + ashxSuffix;
    public static final String messageModuleUrl = carshareBaseUrl + "carshare/getMessageModule" + appVersionQuery;
    public static final String readMessageByTypeUrl = carshareBaseUrl + "carshare/readMsgByType" + appVersionQuery;
    /**
     * The invoice endpoints each follow the form "carshare/member/invoice/<action>" plus
     * appVersionQuery.
     */
    public static final String invoiceCommitUrl = carshareBaseUrl + "carshare/member/invoice/commit" + appVersionQuery;
    public static final String invoiceHistoryUrl = carshareBaseUrl + "carshare/member/invoice/history" + appVersionQuery;
    public static final String invoiceRecordsUrl = carshareBaseUrl + "carshare/member/invoice/getRecods" + appVersionQuery;
    public static final String invoiceDetailUrl = carshareBaseUrl + "carshare/member/invoice/detail" + appVersionQuery;
    public static final String invoiceGroupUrl = carshareBaseUrl + "carshare/member/invoice/getGroup" + appVersionQuery;
    public static final String invoiceContentUrl = carshareBaseUrl + "carshare/member/invoice/content" + appVersionQuery;
    public static final String invoiceConfigUrl = carshareBaseUrl + "carshare/member/invoice/getConfig" + appVersionQuery;
    public static final String invoiceRecordUrl = carshareBaseUrl + "carshare/member/invoice/getRecord" + appVersionQuery;
    public static final String orderCancelAltUrl = carshareBaseUrl + "/carshare/order/cancel";
    public static final String getViolationUrl = carshareBaseUrl + "carshare/car/getViolat" + appVersionQuery;
    public static final String violationDetailUrl = carshareBaseUrl + "carshare/car/violatDetail" + appVersionQuery;
    //授权
    public static final String zhimaCallbackUrl = carshareBaseUrl + "carshare/member/zhimaAppCallBack" + appVersionQuery;
    /**
     * The authorization endpoints from here to the OCR result query carry no version query.
     */
    public static final String authIdAndDriverUrl = carshareBaseUrl + "carshare/member/authIdAndDriver";
    public static final String confirmDriverLicenseUrl = carshareBaseUrl + "carshare/member/confirmDriverLisence";
    public static final String driverLicenseOcrUrl = carshareBaseUrl + "carshare/member/driverlicense/ocr";
    public static final String ocrResultQueryUrl = carshareBaseUrl + "carshare/member/ocr/resultquery";
    //微众银行oauth
    public static final String webankOauthBaseUrl = "https://idasc.webank.com/api/oauth2/";
    /**
     * The two token addresses are typed out in full rather than built from the oauth base string
     * above them. Changing that base does not move them.
     */
    public static final String webankAccessTokenUrl = "https://idasc.webank.com/api/oauth2/access_token";
    public static final String webankApiTicketUrl = "https://idasc.webank.com/api/oauth2/api_ticket";
    /**
     * Sits under "assist/" rather than under "carshare/".
     */
    public static final String ocrSignUrl = carshareBaseUrl + "assist/ocr/sign";
    public static final String getAliAuthInfoUrl = carshareBaseUrl + "getAliAuthInfo";
    public static final String carCalculationUrl = carshareBaseUrl + "carshare/car/calculation" + appVersionQuery;
    public static final String getHostUrl = carshareBaseUrl + "carshare/getHost" + appVersionQuery;
    public static final String logoutUrl = carshareBaseUrl + "logout";
    public static final String needDepositUrl = carshareBaseUrl + "carshare/order/getNeedDeposit" + appVersionQuery;
    public static final String chargeInfoUrl = carshareBaseUrl + "carshare/charge/getChargeInfo" + appVersionQuery;
    public static final String orderPrecalcUrl = carshareBaseUrl + "carshare/order/precalc" + appVersionQuery;
    public static final String orderCalcV2Url = carshareBaseUrl + "carshare/order/v2/calc" + appVersionQuery;
    public static final String orderImmediateUrl = carshareBaseUrl + "carshare/order/immediate" + appVersionQuery;
    public static final String returnCarUrl = carshareBaseUrl + "carshare/order/retcar" + appVersionQuery;
    public static final String retCarJudgeUrl = carshareBaseUrl + "/carshare/order/retCarJudge" + appVersionQuery;
    public static final String oilFeeUrl = carshareBaseUrl + "/carshare/order/getOilFee" + appVersionQuery;
    public static final String driverInfoUrl = carshareBaseUrl + "carshare/member/getDriverInfo";
    public static final String oneKeyCarUrl = carshareBaseUrl + "carshare/onekeycar" + appVersionQuery;
    public static final String cancelReasonUrl = carshareBaseUrl + "carshare/order/getCancelReason";
    public static final String returnCarDetailUrl = carshareBaseUrl + "carshare/returncar/detail";
    public static final String findOrderByIdUrl = selfDrivingApiBase + "/findOrderById";
    public static final String findVehicleInfoUrl = selfDrivingApiBase + "/vc/findVehicleInfo";
    public static final String findVehicleTrackUrl = selfDrivingApiBase + "/findVehicleTrack";
    public static final String spanOperateFeeUrl = carshareBaseUrl + "carshare/order/getSpanOperateFee";
    public static final String confirmOrderUrl = selfDrivingApiBase + "/confirmOrder";
    public static final String orderGetUrl = carshareBaseUrl + "carshare/order/get" + appVersionQuery;
    public static final String parkingCompensationExplainUrl = carshareBaseUrl + "carshare/getParkingCompensationExplain";
    public static final String orderListByPlatformUrl = carshareBaseUrl + "carshare/order/orderlist/byplatform" + appVersionQuery;
    /**
     * There are three carshare cancel addresses that differ. This one is "carshare/order/cancel"
     * with the query. cancelOrderUrl is "carshare/order/cancelOrder" without it. orderCancelAltUrl
     * has no query either.
     */
    public static final String orderCancelUrl = carshareBaseUrl + "carshare/order/cancel" + appVersionQuery;
    public static final String unitOrderAuditDetailUrl = carshareBaseUrl + "carshare/unit/order/auditDetail" + appVersionQuery;
    public static final String unitOrderAuditListUrl = carshareBaseUrl + "carshare/unit/order/auditlist" + appVersionQuery;
    public static final String unitOrderApproveUrl = carshareBaseUrl + "carshare/unit/order/approve" + appVersionQuery;
    /**
     * Sits under "member/account/" with no "carshare/" segment.
     */
    public static final String getNoThawCaseUrl = carshareBaseUrl + "member/account/getNoThawCase" + appVersionQuery;
    public static final String parkinglotLimitAreaUrl = carshareBaseUrl + "carshare/parkinglotLimitArea";
    public static final String cancelCipOrderUrl = selfDrivingApiBase + "/pc/cancelCipOrder";
    public static final String confirmCallOrderUrl = selfDrivingApiBase + "/pc/confirmCallOrder";
    public static final String updateIdentifyImageUrl = carshareBaseUrl + "carshare/car/updateIdentifyImage" + appVersionQuery;
    /**
     * The two pre-authorization endpoints carry no query, while aliOauthUrl does.
     */
    public static final String aliPreUrl = carshareBaseUrl + "carshare/ali/pre";
    public static final String aliPreSyncBackUrl = carshareBaseUrl + "carshare/ali/preSyncBack";
    public static final String aliOauthUrl = carshareBaseUrl + "carshare/ali/risk/getAliOauthUrl" + appVersionQuery;
    public static final String orderPayUrl = carshareBaseUrl + "carshare/order/pay" + appVersionQuery;
    public static final String payCreateUrl = carshareBaseUrl + "carshare/pay/create" + appVersionQuery;
    /**
     * The refund endpoints sit under "member/" rather than "carshare/member/".
     */
    public static final String memberRefundUrl = carshareBaseUrl + "member/refund" + appVersionQuery;
    public static final String memberRefundListUrl = carshareBaseUrl + "member/refund/list" + appVersionQuery;
    public static final String refundDetailUrl = carshareBaseUrl + "member/refund/detail" + appVersionQuery;
    public static final String cancelRefundUrl = carshareBaseUrl + "member/cancelRefund" + appVersionQuery;
    public static final String updateUserAvatarUrl = carshareBaseUrl + "updateUserAvatar" + appVersionQuery;
    public static final String updateUserNameUrl = carshareBaseUrl + "carshare/member/updateUserName" + appVersionQuery;
    public static final String saveContactsUrl = carshareBaseUrl + "carshare/member/saveContacts" + appVersionQuery;
    public static final String cancelAddMemberInfoUrl = carshareBaseUrl + "carshare/member/cancel/addmemberinfo";
    public static final String payVerifyUrl = carshareBaseUrl + "carshare/pay/verify" + appVersionQuery;
    public static final String coinRecordUrl = carshareBaseUrl + "carshare/coin/getCoinRecord" + appVersionQuery;
    public static final String activityShareUrl = carshareBaseUrl + "carshare/activity/share" + appVersionQuery;
    public static final String coinActivityUrl = carshareBaseUrl + "carshare/coin/activity" + appVersionQuery;
    public static final String lineCoinActivityUrl = carshareBaseUrl + "lineCoinActivity" + appVersionQuery;
    public static final String coinReceiveUrl = carshareBaseUrl + "carshare/coin/receive" + appVersionQuery;
    public static final String submitRechargeCardUrl = carshareBaseUrl + "carshare/coin/submitRcgcard" + appVersionQuery;
    public static final String remoteOperateUrl = carshareBaseUrl + "car/remoteOperate" + appVersionQuery;
    public static final String vehicleOperateUrl = carshareBaseUrl + "getVehicleOperate" + appVersionQuery;
    /**
     * Only the countdown endpoint in this trio carries the version query.
     */
    public static final String fissionExistUrl = carshareBaseUrl + "carshare/activity/fission/isExist";
    public static final String fissionCheckUrl = carshareBaseUrl + "carshare/activity/fission/check";
    public static final String fissionCountdownUrl = carshareBaseUrl + "carshare/activity/fission/countdouwn" + appVersionQuery;
    public static final String hasPhotoFreeUrl = carshareBaseUrl + "car/hasPhotoFree";
    public static final String carDayPricesUrl = carshareBaseUrl + "carshare/car/dayprices";
    /**
     * The start and stop charge endpoints share "carshare/charge/" and both carry the query.
     */
    public static final String startChargeUrl = carshareBaseUrl + "carshare/charge/startCharge" + appVersionQuery;
    public static final String stopChargeUrl = carshareBaseUrl + "carshare/charge/stopCharge" + appVersionQuery;
    public static final String newStationsUrl = carshareBaseUrl + "carshare/powerpile/newStations" + appVersionQuery;
    public static final String newStationInfoUrl = carshareBaseUrl + "carshare/powerpile/newStationInfo" + appVersionQuery;
    public static final String homeTipUrl = carshareBaseUrl + "carshare/member/getHomeTip2" + appVersionQuery;
    public static final String carshareIconUrl = carshareBaseUrl + "icon/get" + appVersionQuery;
    public static final String advertShowUrl = carshareBaseUrl + "carshare/advert/show" + appVersionQuery;
    public static final String helpMenuUrl = carshareBaseUrl + "carshare/getHelpMenu" + appVersionQuery;
    public static final String mapSearchUrl = carshareBaseUrl + "carshare/map/search";
    public static final String billingDescribeUrl = carshareBaseUrl + "carshare/car/billing/describe";
    public static final String carPartsUrl = carshareBaseUrl + "carshare/car/getCarParts" + appVersionQuery;
    public static final String driverLicenseApplyUrl = carshareBaseUrl + "carshare/car/driLicApply" + appVersionQuery;
    public static final String driverLicenseCancelUrl = carshareBaseUrl + "carshare/car/driLicCancel" + appVersionQuery;
    /**
     * The official and project endpoints from here on carry the version query, except
     * relieveUnitUrl.
     */
    public static final String officialQueryUrl = carshareBaseUrl + "carshare/official/query" + appVersionQuery;
    public static final String officialNewQueryUrl = carshareBaseUrl + "carshare/official/newQuery" + appVersionQuery;
    public static final String relieveUnitUrl = carshareBaseUrl + "carshare/official/relieveUnit";
    public static final String projectListUrl = carshareBaseUrl + "carshare/project/list" + appVersionQuery;
    public static final String projectCheckFlagUrl = carshareBaseUrl + "carshare/project/checkFlag" + appVersionQuery;
    public static final String projectOrderDetailUrl = carshareBaseUrl + "carshare/project/order/detail" + appVersionQuery;
    public static final String projectOrderBookingUrl = carshareBaseUrl + "carshare/project/order/booking" + appVersionQuery;
    public static final String projectOrderCancelUrl = carshareBaseUrl + "carshare/project/order/cancel" + appVersionQuery;
    public static final String projectOrderAuditListUrl = carshareBaseUrl + "carshare/project/order/auditlist" + appVersionQuery;
    public static final String projectOrderApproveUrl = carshareBaseUrl + "carshare/project/order/approve" + appVersionQuery;

    //订单详情
    public static final String orderDetailV2Url = carshareBaseUrl + "carshare/order/v2/detail" + appVersionQuery;

    public static final String carModelDayPricesUrl = carshareBaseUrl + "carshare/carmodel/dayprices";
    public static final String carListV2Url = carshareBaseUrl + "carshare/car/carlist/v2" + appVersionQuery;
    public static final String carDetailV2Url = carshareBaseUrl + "carshare/car/detail/v2" + appVersionQuery;
    /**
     * Ends at the path with no query, unlike orderCancelUrl.
     */
    public static final String cancelOrderUrl = carshareBaseUrl + "carshare/order/cancelOrder";
    public static final String orderPrepayUrl = carshareBaseUrl + "carshare/order/prepay" + appVersionQuery;
    //未支付基本费用检测查询
    public static final String getPayListUrl = carshareBaseUrl + "carshare/waitpay/getPayList" + appVersionQuery;
    public static final String getPrefCouponListUtl = carshareBaseUrl + "carshare/getPrefCouponList" + appVersionQuery;
    public static final String carIssueUrl = carshareBaseUrl + "carshare/car/getCarIssue" + appVersionQuery;
    /**
     * The prepay and pay endpoints come in pairs, under "carshare/order/preday/" and under
     * "carshare/order/day/".
     */
    public static final String predayPrepayUrl = carshareBaseUrl + "carshare/order/preday/prepay" + appVersionQuery;
    public static final String predayPayUrl = carshareBaseUrl + "carshare/order/preday/pay" + appVersionQuery;
    public static final String dayPrepayUrl = carshareBaseUrl + "carshare/order/day/prepay" + appVersionQuery;
    public static final String dayPayUrl = carshareBaseUrl + "carshare/order/day/pay" + appVersionQuery;
    public static final String freezeDepositUrl = carshareBaseUrl + "carshare/order/freezeDepoist" + appVersionQuery;
    public static final String orderBookingUrl = carshareBaseUrl + "carshare/order/booking" + appVersionQuery;
    public static final String bookingHaveAuditUrl = carshareBaseUrl + "carshare/order/booking/haveaudit" + appVersionQuery;
    //获取停车点列表
    public static final String parkinglotPickListUrl = carshareBaseUrl + "carshare/parkinglot/getPickList" + appVersionQuery;
    //获取还车点列表
    public static final String parkinglotReturnListUrl = carshareBaseUrl + "carshare/parkinglot/getRetList" + appVersionQuery;
    //获取停车场全部信息
    public static final String parkinglotAllMsgUrl = carshareBaseUrl + "carshare/parkinglot/getAllMsg" + appVersionQuery;
    public static final String todayTakeFeeUrl = carshareBaseUrl + "carshare/parkinglot/getTodayTakeFee" + appVersionQuery;
    public static final String nearReturnParkinglotUrl = carshareBaseUrl + "carshare/getNearRetParkinglot" + appVersionQuery;

    /**
     * Absolute and ends in ".ashx" with no version query. The area endpoint next to it uses the
     * query instead.
     */
    public static final String putMemberInfoUrl = carshareBaseUrl + "carshare/official/putMemberInfo" + ashxSuffix;
    public static final String areasUnitDeptUrl = carshareBaseUrl + "carshare/official/getAreasUnitDept" + appVersionQuery;
    //获取停车场详细信息
    public static final String parkinglotDetailMsgUrl = carshareBaseUrl + "carshare/parkinglot/getDetailMsg" + appVersionQuery;
    /**
     * The test-drive addresses are all absolute even where they are named "Path", and each one
     * ends in ".ashx".
     */
    public static final String testDriveIndexPath = testDriveBaseUrl + "testdrive/index" + ashxSuffix;
    public static final String testDriveModelsPath = testDriveBaseUrl + "testdrive/models" + ashxSuffix;
    public static final String testDriveBrandsPath = testDriveBaseUrl + "testdrive/brands" + ashxSuffix;
    public static final String storeDistancePath = testDriveBaseUrl + "testdrive/storedistance" + ashxSuffix;
    public static final String testDriveTypesPath = testDriveBaseUrl + "testdrive/getDriveTypes" + ashxSuffix;

    public static final String testDriveModelDetailPath = testDriveBaseUrl + "testdrive/modeldetail" + ashxSuffix;
    public static final String testDriveReviewsPath = testDriveBaseUrl + "testdrive/reviews" + ashxSuffix;
    public static final String testDriveReviewTagsPath = testDriveBaseUrl + "testdrive/reviewtags" + ashxSuffix;
    public static final String testDriveMyReviewsPath = testDriveBaseUrl + "testdrive/myreviews" + ashxSuffix;
    public static final String testDriveSaveReviewPath = testDriveBaseUrl + "testdrive/savereview" + ashxSuffix;
    public static final String testDriveBeginPath = testDriveBaseUrl + "testdrive/begindrive" + ashxSuffix;
    public static final String testDriveOrderPricePath = testDriveBaseUrl + "testdrive/order/getOrderPrice" + ashxSuffix;
    public static final String testDrivePriceCostPath = testDriveBaseUrl + "testdrive/order/getPriceCost" + ashxSuffix;
    public static final String testDriveSaveOrderUrl = testDriveBaseUrl + "testdrive/order/saveorder" + ashxSuffix;
    public static final String testDriveOrderListPath = testDriveBaseUrl + "testdrive/order/getOrderList" + ashxSuffix;
    public static final String testDriveOrderDetailPath = testDriveBaseUrl + "testdrive/order/getOrderDetail" + ashxSuffix;
    public static final String testDriveOrdersPath = testDriveBaseUrl + "testdrive/orders" + ashxSuffix;
    public static final String testDriveCancelPath = testDriveBaseUrl + "testdrive/cancel" + ashxSuffix;
    public static final String testDriveUserAccountPath = testDriveBaseUrl + "testdrive/account/getUserAccount" + ashxSuffix;
    public static final String testDriveUnionpayListUrl = testDriveBaseUrl + "testdrive/account/getUnionpayList" + ashxSuffix;
    /**
     * The pay endpoints sit under "testdrive/pay/". The account endpoints sit under
     * "testdrive/account/".
     */
    public static final String testDriveWeChatPayPath = testDriveBaseUrl + "testdrive/pay/getWeChatPay" + ashxSuffix;
    public static final String testDriveAliPayPath = testDriveBaseUrl + "testdrive/pay/getAliPay" + ashxSuffix;
    public static final String getUnionpayPath = testDriveBaseUrl + "testdrive/pay/getUnionpay" + ashxSuffix;
    public static final String testDrivePayVerifyPath = testDriveBaseUrl + "testdrive/pay/verify" + ashxSuffix;
    public static final String testDriveOrderPayPath = testDriveBaseUrl + "testdrive/pay/orderPay" + ashxSuffix;
    public static final String testDrivePrepayPath = testDriveBaseUrl + "testdrive/account/prepay" + ashxSuffix;
    public static final String testDriveCallbackPaymentPath = testDriveBaseUrl + "testdrive/pay/callbackPayment" + ashxSuffix;
    public static final String testDriveWeChatCallbackPath = testDriveBaseUrl + "testdrive/pay/callbackByWeChat" + ashxSuffix;
    public static final String testDriveDepositListUrl = testDriveBaseUrl + "testdrive/account/getDepositList" + ashxSuffix;
    public static final String freezeDepositPath = testDriveBaseUrl + "testdrive/account/freezeDeposit" + ashxSuffix;
    public static final String applyRefundPath = testDriveBaseUrl + "testdrive/account/applyRefund" + ashxSuffix;
    public static final String testDriveOrderOperStateUrl = testDriveBaseUrl + "testdrive/order/getOrderOperSta" + ashxSuffix;
    public static final String testDrivePayVerifyAltPath = testDriveBaseUrl + "testdrive/pay/verify" + ashxSuffix;
    /**
     * This field and the next carshare order endpoints mix entries with and without
     * appVersionQuery. Only orderStateUrl and updateMobileUrl carry it.
     */
    public static final String cancelSubscribeUrl = carshareBaseUrl + "carshare/order/cancelSubscribe";
    public static final String orderStateUrl = carshareBaseUrl + "carshare/order/ordstate" + appVersionQuery;
    public static final String cancelCarUseUrl = carshareBaseUrl + "carshare/order/cancelCarUse";
    public static final String finishCheckUrl = carshareBaseUrl + "carshare/order/finishCheck";
    public static final String selfReturnCarUrl = carshareBaseUrl + "carshare/order/selfRetCar";
    public static final String verifyReturnCarUrl = carshareBaseUrl + "carshare/order/verifyRetCar";
    public static final String updateMobileUrl = carshareBaseUrl + "carshare/member/updateMobile" + appVersionQuery;

    public static final String relayReservationUrl = relayBaseUrl + "relay/reservation";
    public static final String relaySelectPublishInfoUrl = relayBaseUrl + "relay/selectPublishInfoByIdApp";
    public static final String relayCancelPublishUrl = relayBaseUrl + "relay/cancelPublish";
    public static final String relayShareUrl = relayBaseUrl + "relay/share";
    public static final String relayRepublishUrl = relayBaseUrl + "relay/rePublish";
    public static final String relaySelectShareInfoUrl = relayBaseUrl + "relay/selectShareInfo";
    public static final String relayShareStateUrl = relayBaseUrl + "relay/shareState";
    public static final String relayUploadTicketUrl = rentBaseUrl + "relay/upload-ticket";
    public static final String relayBillInfoUrl = rentBaseUrl + "relay/getRelayBillInfoByOrderId";
    public static final String relayCancelReasonUrl = relayBaseUrl + "relay/getCancelReason";
    public static final String relayPayReservationFeeUrl = relayBaseUrl + "relay/getPayReservationFee";
    public static final String relayOrderInfoV2Url = relayBaseUrl + "relay/v2/getRelayOrderInfoById";
    public static final String relayStartUseVehicleUrl = relayBaseUrl + "relay/startUseVehicle";
    public static final String reservationWaitInfoUrl = relayBaseUrl + "relay/getReservationWaitInfo";


    /**
     * A member interface is implicitly static, and its fields are implicitly public static final.
     * The literal equals selfDrivingApiBase plus "/SelfDrivingShow" but is not built from it.
     */
    public interface SelfDrivingUrls {
        public static final String selfDrivingShowUrl = "https://drive.service.example/selfdriving/api/SelfDrivingShow";
    }

    /**
     * Page addresses that the caller completes by concatenation. Each query ends with "=", so the
     * value is appended directly after it.
     */
    public interface WebPageUrls {
        /**
         * The caller appends a token value after "access_token=". The diploma page below is
         * completed the same way.
         */
        public static final String invitationUrl = "https://drive.service.example/app/pages/invitation.html?access_token=";
        public static final String diplomaUrl = "https://drive.service.example/app/pages/diploma.html?access_token=";
        /**
         * The caller appends the call id directly after "callId=".
         */
        public static final String appointmentUrl = "https://drive.service.example/app/pages/appointment.html?callId=";
        /**
         * Uses plain http and has no trailing slash, so any path joined to it must start with "/".
         */
        public static final String wxHostUrl = "http://support.service.example";
    }

    /**
     * Built from the outer carshareBaseUrl, which this nested interface can use by its simple
     * name. None of these URLs carries a version query.
     */
    public interface CarTakeUrls {
        public static final String retCarInfoUrl = carshareBaseUrl + "carshare/retcarinfo";
        public static final String takeCarInfoUrl = carshareBaseUrl + "car/getTakeCarInfo";
        public static final String submitTakeCarPicUrl = carshareBaseUrl + "car/submitTakeCarPic";
        public static final String hasOrderTakenPicUrl = carshareBaseUrl + "car/hasOrderTakenPic";
        public static final String carIssueH5Url = carshareBaseUrl + "carshare/car/getCarIssueH5";
        public static final String submitCarIssuePicUrl = carshareBaseUrl + "carshare/car/submitCarIssuePic";
        public static final String ignoreCarIssuePicUrl = carshareBaseUrl + "carshare/car/ignoreCarIssuePic";
    }

    /**
     * Built from the outer relayBaseUrl. payReservationFeeUrl ("relay/payReservationFee") differs
     * from relayPayReservationFeeUrl ("relay/getPayReservationFee").
     */
    public interface RelayUrls {
        public static final String payReservationFeeUrl = relayBaseUrl + "relay/payReservationFee";
        public static final String relayOrderByReservationIdUrl = relayBaseUrl + "relay/getRelayOrderByReservationOrderId";
        public static final String deductionListUrl = relayBaseUrl + "relay/deduction/list";
        public static final String flagValueUrl = relayBaseUrl + "relay/getFlagValue";
        public static final String cancelRelayUrl = relayBaseUrl + "relay/cancel";
        public static final String cancelPublishStatusUrl = relayBaseUrl + "relay/getCancelPublishStatusAndFine";
    }
}
