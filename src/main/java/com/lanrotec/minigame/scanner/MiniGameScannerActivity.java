package com.lanrotec.minigame.scanner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lanrotec.loader.Log;
import com.renrazo.campai.R;
import com.tt.xs.miniapphost.entity.MicroSchemaEntity;

import java.util.HashMap;
import java.util.Map;

public class MiniGameScannerActivity extends Activity {

  public static final String TAG = MiniGameScannerActivity.class.getSimpleName();
  private WebView mWebView;

  /**
   * The handler is static and so is shared by every instance; set it before a scan result arrives,
   * because the redirect branch throws when it is null.
   */
  public static void setMiniGameScanHandler(IMiniGameScannerHandler scanHandler) {
    sScanHandler = scanHandler;
  }

  public static IMiniGameScannerHandler getMiniGameScannerHandler() {
    return sScanHandler;
  }

  public static IMiniGameScannerHandler sScanHandler;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.am);
    mWebView = new WebView(this);
    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        Log.d(TAG, "on Page finish, url =  " + url);
        super.onPageFinished(view, url);
        if (url.contains("redirect")) {
          Log.d(TAG, "redirect  url is " + url);
          Uri uri = Uri.parse(url);
          String appId = uri.getQueryParameter("app_id");
          String version_type = uri.getQueryParameter("version_type");

          String encodeUrl = uri.getQueryParameter("url");
          try {

            String decodeUrl = Uri.decode(encodeUrl);

            HashMap<String, Object> customField = new HashMap<>();
            // The decoded url parameter goes into the schema as the custom field "url".
            customField.put("url", decodeUrl);
            String token = uri.getQueryParameter("token");
            MicroSchemaEntity microSchemaEntity = new MicroSchemaEntity.Builder()
                    .protocol("sslocal")
                    .host(MicroSchemaEntity.Host.MICROGAME)
                    .appId(appId)
                    .token(token)
                    .versionType(MicroSchemaEntity.VersionType.fromString(version_type))
                    .customFields(customField).build();
            String schema = microSchemaEntity.toSchema();
            Log.d(TAG, "schema  is " + schema);
            Map<String, Object> params = new HashMap<>();
            params.put("schema", schema);
            // The throw happens inside the try, so the catch below logs it and finishes the
            // activity instead of letting the exception escape.
            if(sScanHandler == null){
              throw new IllegalArgumentException("IMiniGameScanner is null. Do you forget to call setMiniGameScanHandler?");
            }
            sScanHandler.onGameCodeScanResult(appId, params);
            finish();
          } catch (Throwable e) {
            Log.d(TAG, "failed to handle redirect url: " + e);
            finish();

          }

        } else if (url.startsWith("sslocal://")) {
          Log.d(TAG, "sslocal  url is " + url);
          Map<String, Object> params = new HashMap<>();
          params.put("schema", url);
          Uri schemaUri = Uri.parse(url);
          String appId = schemaUri.getQueryParameter("app_id");

          sScanHandler.onGameCodeScanResult(appId, params);
          finish();
        }
      }
    });
    // The scanner result comes back through onActivityResult, which starts the WebView loading.
    IntentIntegrator buttonInfo = new IntentIntegrator(this);
    buttonInfo.setOrientationLocked(false);
    buttonInfo.initiateScan();
  }


  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }


  @Override
  protected void onDestroy() {
    mWebView.destroy();
    super.onDestroy();
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // parseActivityResult returns null for a request that is not the scanner's; a null result or a
    // scan with no contents closes the activity.
    IntentResult al = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
    if (al != null) {
      if (al.getContents() != null) {
        String scan = al.getContents();
        // Each page that finishes loading from here goes through onPageFinished above.
        mWebView.loadUrl(scan);
      } else {
        finish();
      }
    } else {
      finish();
    }
  }
}
