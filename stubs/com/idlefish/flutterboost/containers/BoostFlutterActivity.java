/*
 * Stand-in for FlutterBoost's Flutter container, which needs the Flutter engine and cannot run
 * here. It is a plain activity: it shows its page url in a plain view, keeps the params, and while
 * it lives it is the activity attached to the engine's ActivityAware plugins.
 */
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import io.flutter.embedding.engine.FlutterEngine;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BoostFlutterActivity extends Activity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_PARAMS = "params";

    public enum BackgroundMode {
        opaque
    }

    private String url;
    private Map<?, ?> params;

    public static NewEngineIntentBuilder withNewEngine() {
        return new NewEngineIntentBuilder();
    }

    public static class NewEngineIntentBuilder {
        private String url = "";
        private Map<?, ?> params = new HashMap<>();

        public NewEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public NewEngineIntentBuilder params(Map<?, ?> params) {
            this.params = params;
            return this;
        }

        /**
         * The container has plain views only, so every mode shows the same.
         */
        public NewEngineIntentBuilder backgroundMode(BackgroundMode backgroundMode) {
            return this;
        }

        /**
         * The intent that starts the container; from a context that is not an activity it starts
         * a new task.
         */
        public Intent build(Context context) {
            Intent intent = new Intent(context, BoostFlutterActivity.class)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_PARAMS, (Serializable) new HashMap<>(params));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra(EXTRA_URL);
        params = (Map<?, ?>) getIntent().getSerializableExtra(EXTRA_PARAMS);
        TextView page = new TextView(this);
        page.setText(url);
        setContentView(page);
        FlutterEngine.getInstance().attachToActivity(this);
    }

    @Override
    protected void onDestroy() {
        FlutterEngine.getInstance().detachFromActivity(this);
        super.onDestroy();
    }

    public String getContainerUrl() {
        return url;
    }

    public Map<?, ?> getContainerUrlParams() {
        return params;
    }
}
