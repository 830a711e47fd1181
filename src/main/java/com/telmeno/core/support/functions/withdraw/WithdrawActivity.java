package com.telmeno.core.support.functions.withdraw;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.support.functions.common.CommonResp;

import org.json.JSONArray;

import unnamed.CoinRepository;

/**
 * The support module's withdraw screen: the withdraw options and records of the app's coins (the product's coin code)
 * and the binding of the account that takes the money, through {@link CoinRepository} and its WithdrawNetController.
 */
public class WithdrawActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support_activity_withdraw);
        CoinRepository coins = CoinRepository.getInstance();
        coins.fetchCoinTasks(AdCore.getProductId(),
                options -> list(R.id.support_withdraw_options, options, R.string.support_withdraw_option), this::show);
        coins.fetchCoinRewards(AdCore.getProductId(),
                records -> list(R.id.support_withdraw_records, records, R.string.support_withdraw_record), this::show);
        findViewById(R.id.support_withdraw_bind_wx).setOnClickListener(v -> bind(1));
        findViewById(R.id.support_withdraw_bind_ali).setOnClickListener(v -> bind(2));
    }

    /** One line of coins per option or record; an option that the balance does not cover is disabled. */
    private void list(int id, JSONArray items, int format) {
        ViewGroup group = findViewById(id);
        for (int i = 0; i < items.length(); i++) {
            TextView line = new TextView(this);
            line.setText(getString(format, items.optJSONObject(i).optInt("coin")));
            line.setEnabled(items.optJSONObject(i).optBoolean("enabled", true));
            group.addView(line);
        }
    }

    /** Binds the typed account as WeChat's (1) or Alipay's (2); the repository first asks for that authorization. */
    private void bind(int type) {
        String account = ((TextView) findViewById(R.id.support_withdraw_account)).getText().toString();
        CoinRepository.getInstance().requestCommon(type, account, "withdraw",
                resp -> status().setText(R.string.support_withdraw_bound), this::show);
    }

    private void show(CommonResp error) {
        status().setText(getString(R.string.support_withdraw_failed, error.getMsg()));
    }

    private TextView status() {
        return findViewById(R.id.support_withdraw_status);
    }
}
