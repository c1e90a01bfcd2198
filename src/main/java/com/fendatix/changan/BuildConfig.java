package com.fendatix.changan;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.fendatix.changan";
  public static final String buildType = "release";
  public static final String flavor = "changan";
  public static final int versionCode = 551;
  public static final String versionName = "5.5.1";
  public static final boolean useMockData = false;
  public static final String carShareBaseUrl = "https://carshare.example/";
  public static final String membershipBaseUrl = "https://membership.example/";
  public static final String rentBaseUrl = "https://rent.example/";
  public static final String testBaseUrl = "http://test.passenger.example/";
  public static final String relayBaseUrl = "https://relay-api.example/";
  public static final String tdriveBaseUrl = "https://tdrive.example/";
  public static final boolean enableLogging = true;
  public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
  public static final String signKey = "YOUR_SIGN_KEY";
  public static final String encodedValue = "C6wbMLJKw5vRpgyueaZP6TPbWQNtE5CVTYV5DKP15iB3APWlvWc8nkPWtZbY6r/SRnIH9tg1RhWoYqE8LfsD2F0slMHG5qVx3kCHFnhiahhzd6Qgze56vsFK45RsldQfn5GCy6AZxld8J9rgMZ+C90NIOQ/egnOpUZT31SLLO803hTTmaurhqj/jZ6Xz+aqqdOpaPVDDlMCboMS5qJVHNd/MdFL6iI2VFZxssDeJ/F/dA6s+X1N6lkLrKz8dG3ArjaWUq28sUc+SIIiXuJtZHxU6y6w2MhareVg0bE0sg3EY+W5vLNGcY/AtUAshlisTD7P+bTsyanduwtwZwCvPKA==";
  public static final String channelCode = "00";
  public static final String checkCode = "c864d413c";
  public static final String photoUploadUrl = "http://photo.example/commonUpload.do";
  public static final boolean enableCrashReport = false;
  public static final int minSdkLevel = 1;
  public static final boolean enableUpdates = true;
}
