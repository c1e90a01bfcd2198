/*
 * Shows the user's credit score screen. Score, level name, progress bar and evaluation period come
 * from the CreditScoreInfoBean cached in GlobalContext, and a photo-free equity banner is styled
 * against a threshold read from stored system info. init asks the presenter for the level and rule
 * lists; showCreditLevel and showCreditRules store each result and build that list's RecyclerView
 * adapter once. init works on the bound view fields, so binding must have happened by the time it
 * runs. Taps on the history text and the equity panel open detail activities.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CreditScoreInfoBean;
import com.fendatix.changan.bean.CreditScoreLevelBean;
import com.fendatix.changan.bean.CreditScoreRuleBean;
import com.fendatix.changan.bean.SystemInfoBean;
import com.fendatix.changan.account.CreditScorePresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.utils.SpHelper;
import com.fendatix.changan.account2.CreditScoreView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 安行信用分
 */
public class CreditScoreActivity extends DkBaseActivity<CreditScoreView, CreditScorePresenter> implements CreditScoreView {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tvCreditNum)
    TextView tvCreditNum;
    @Bind(R.id.tvCreditLevelName)
    TextView tvCreditLevelName;
    @Bind(R.id.tvCreditHistory)
    TextView tvCreditHistory;
    @Bind(R.id.progressCreditScore)
    ProgressBar progressCreditScore;
    @Bind(R.id.tvCreditTime)
    TextView tvCreditTime;
    @Bind(R.id.rvCreditScoreRule)
    RecyclerView rvCreditScoreRule;
    @Bind(R.id.rvCreditScoreLevel)
    RecyclerView rvCreditScoreLevel;
    @Bind(R.id.llRule)
    LinearLayout llRule;
    @Bind(R.id.llLevel)
    LinearLayout llLevel;
    @Bind(R.id.equityText)
    TextView equityText;
    @Bind(R.id.creditPoints)
    TextView creditPoints;
    @Bind(R.id.equityDetail)
    ConstraintLayout equityDetail;//权益背景

    /**
     * Each adapter is created at most once, so later presenter callbacks neither replace nor
     * refresh a list already shown.
     */
    private RuleAdapter ruleAdapter;
    private LevelAdapter levelAdapter;

    private CreditScoreLevelBean levelData;//分数等级数据
    private CreditScoreRuleBean ruleData;//扣分规则数据
    private String pageTitle;
    /**
     * Builds the rule adapter only on the first call that finds ruleData set, so a repeated
     * showCreditRules keeps showing the first flattened list.
     */
    private void setupRuleAdapter(List<CreditScoreRuleBean.DataBean.RulesListBean.ItemTypeDataListBean.ScoreListBean> scoreList) {
        if (ruleAdapter == null && ruleData != null) {
            ruleAdapter = new RuleAdapter(scoreList);
            rvCreditScoreRule.setLayoutManager(new LinearLayoutManager(this));
            rvCreditScoreRule.setAdapter(ruleAdapter);
        }
    }

    /**
     * Built from the global application context, so callers need no context of their own to create
     * it.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), CreditScoreActivity.class);
    }

    String levelJsonSample = "{\"success\":true,\"code\":null,\"text\":null,\"data\":{\"code\":0,\"msg\":null,\"count\":3,\"data\":[{\"minScore\":1,\"highScore\":500,\"levelCode\":\"A类\",\"levelName\":\"普通会员\",\"feeRate\":200.0,\"enableFlag\":0,\"id\":9,\"createdBy\":null,\"createdDate\":\"2020-02-28\",\"updatedBy\":\"888\",\"updatedDate\":\"2020-03-04\",\"remark\":null},{\"minScore\":500,\"highScore\":580,\"levelCode\":\"B类\",\"levelName\":\"白银会员\",\"feeRate\":100.0,\"enableFlag\":0,\"id\":10,\"createdBy\":null,\"createdDate\":\"2020-02-28\",\"updatedBy\":null,\"updatedDate\":\"2020-02-28\",\"remark\":null},{\"minScore\":580,\"highScore\":660,\"levelCode\":\"C类\",\"levelName\":\"黄金会员\",\"feeRate\":0.0,\"enableFlag\":0,\"id\":11,\"createdBy\":null,\"createdDate\":\"2020-02-28\",\"updatedBy\":null,\"updatedDate\":\"2020-02-28\",\"remark\":null}],\"page\":{\"prev\":true,\"next\":false,\"size\":10,\"total\":1,\"count\":3,\"index\":0}}}";

    String ruleJsonSample =
            "{\"success\":true,\"code\":null,\"text\":null,\"data\":{\"rulesList\":[{\"rulesTypeName\":\"减分项\",\"itemTypeDataList\":[{\"scoreList\":[{\"score\":-20,\"rulesName\":\"乱停车\"}],\"itemTypeName\":\"平台追责\"},{\"scoreList\":[{\"score\":null,\"rulesName\":\"酒驾、毒驾、重大交通事故、盗开车辆\"},{\"score\":0,\"rulesName\":\"违规1\"}],\"itemTypeName\":\"重大违规\"},{\"scoreList\":[{\"score\":-20,\"rulesName\":\"违章(扣分大于等于6)\"}],\"itemTypeName\":\"车辆违章\"}]}]}}";
    String[] ruleDescriptions = new String[]{
            "平台追责扣分，车内卫生脏乱，发现一次扣20分；违规停车，发现一次扣10分；出现车损缴费追偿，出现一次扣20分；停运损失，扣10分。",
            "用车时发生预授权扣款行为，扣10分；出现现金保证金扣款行为，扣10分。",
            "产生滞纳金，出现两次及以上，每次扣5分。",
            "车辆违章，驾照分未扣分或单次扣分小于6分，安行信用扣10分；若驾照扣分大于等于6分，安行信用则扣20分。"
    };
    String[] levelDescriptions = new String[]{
            "信用基础分为500分，若分值低于500分，安行服务费率上浮为200%。",
            "安行信用分大于等于500小于580，安行服务费率上浮为100%。",
            "安行信用分大于等于580小于660，安行服务费率为0。",
            "安行信用分大于等于660小于720，安行服务费率下浮为50%。",
            "安行信用分大于等于720，安行服务费为0。"
    };

    private void addDetailViews() {
        for (int i = 0; i < ruleDescriptions.length; i++) {
            View item = View.inflate(this, R.layout.item_credit_score_rule_detail, null);
            TextView tvDetailNum = (TextView) item.findViewById(R.id.tvDetailNum);
            TextView tvDetail = (TextView) item.findViewById(R.id.tvDetail);
            tvDetailNum.setText((i + 1) + ".");
            tvDetail.setText(ruleDescriptions[i]);
            llRule.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        for (int i = 0; i < levelDescriptions.length; i++) {
            View item = View.inflate(this, R.layout.item_credit_score_rule_detail, null);
            TextView tvDetailNum = (TextView) item.findViewById(R.id.tvDetailNum);
            TextView tvDetail = (TextView) item.findViewById(R.id.tvDetail);
            tvDetailNum.setText((i + 1) + ".");
            tvDetail.setText(levelDescriptions[i]);
            llLevel.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Same create-once rule as the rule list; the adapter gets levelData.getData() directly as its
     * item list.
     */
    private void setupLevelAdapter() {
        if (levelAdapter == null && levelData != null) {
            levelAdapter = new LevelAdapter(this, levelData.getData(), R.layout.item_credit_score_rule);
            rvCreditScoreLevel.setLayoutManager(new LinearLayoutManager(this));
            rvCreditScoreLevel.setAdapter(levelAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and hooks up the @OnClick handlers through the generated binder;
        // until then those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The back button reports RESULT_OK to the caller before closing the screen.
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, v -> {
            setResult(RESULT_OK);
            finish();
        });

        mTitle.setTitle("安行信用分");
        // Results come back through showCreditLevel and showCreditRules; each builds only its own
        // list, so the order of arrival does not matter.
        presenter.loadLevelList(true);
        presenter.loadCreditRules(true);

        // The font tag colours the base score, and Html.fromHtml turns the markup into styled text
        // for the TextView.
        String text = "基础分<font color='#E9613B'>500</font>，每月1日根据近三月用车行为计算，信用分将影响当月安行服务费费率。";
        creditPoints.setText(Html.fromHtml(text));
        CreditScoreInfoBean creditScoreInfo = GlobalContext.getInstance().getCreditScoreInfo();
        // Without cached score info, the score fields and equity banner keep their layout
        // defaults, while both lists still load.
        if(creditScoreInfo == null){
            return;
        }
        // Appending an empty string turns the int score into text; a bare int passed to setText
        // would be taken as a resource id.
        tvCreditNum.setText(creditScoreInfo.getCreditScore() + "");
        tvCreditLevelName.setText(creditScoreInfo.getLevelName());
        // The score is used unscaled as the progress value, so the bar's maximum set in the layout
        // determines how full it looks.
        progressCreditScore.setProgress(creditScoreInfo.getCreditScore());
        tvCreditTime.setText("评估时间：" + creditScoreInfo.getPeriod());

        // System info is kept as JSON in shared preferences under the key systeminfo; the null
        // check below covers a null result from Gson.
        String configValue = SpHelper.getString(this, "systeminfo", "");
        SystemInfoBean systemInfoBean = new Gson().fromJson(configValue, SystemInfoBean.class);
        if(systemInfoBean==null || systemInfoBean.getPHOTO_FREE_SCORE()==null){
            return;
        }
        // The threshold stays text, so it appears in the banner as stored even when it is not a
        // number.
        String score = systemInfoBean.getPHOTO_FREE_SCORE().getCsaValue();
        equityText.setText(score+"分激活，用车免拍照");
        // A non-numeric threshold throws NumberFormatException, which is caught, leaving the
        // layout's background. Example: with threshold 600, a score of 620 gets the active
        // background and 580 gets the inactive one.
        try{
            int showscore = Integer.parseInt(score);
            if(creditScoreInfo.getCreditScore()>=showscore ){
                equityDetail.setBackgroundResource(R.mipmap.equity_active_bg);
            }else{
                equityDetail.setBackgroundResource(R.mipmap.equity_notactive_bg);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tvCreditHistory})
    public void onViewClicked() {
        startActivity(CreditScoreDetailsActivity.newIntent());
    }

    @OnClick(R.id.equityDetail)
    public void onEquityClick() {
        startActivity(CreditScoreEquityDetailActivity.newIntent());
    }

    @Override
    protected CreditScorePresenter createPresenter() {
        return new CreditScorePresenter();
    }

    @Override
    public void showCreditLevel(CreditScoreLevelBean data) {
        levelData = data;
        setupLevelAdapter();
    }

    @Override
    public void showCreditRules(CreditScoreRuleBean data) {
        // ruleData is stored first because setupRuleAdapter refuses to build without it.
        ruleData = data;
        // Flattens rule groups, item types and scores into one list in nesting order, dropping the
        // group and type names. Example: three item types with 1, 2 and 1 scores give four rows.
        List<CreditScoreRuleBean.DataBean.RulesListBean.ItemTypeDataListBean.ScoreListBean> scoreList = new ArrayList<>();
        for (CreditScoreRuleBean.DataBean.RulesListBean listBean :
                data.getData().getRulesList()) {
            for (CreditScoreRuleBean.DataBean.RulesListBean.ItemTypeDataListBean itemDataBean :
                    listBean.getItemTypeDataList()) {
                for (CreditScoreRuleBean.DataBean.RulesListBean.ItemTypeDataListBean.ScoreListBean scoreBean :
                        itemDataBean.getScoreList()) {
                    scoreList.add(scoreBean);
                }
            }
        }

        setupRuleAdapter(scoreList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_score;
    }

    /**
     * RecyclerView adapter over the flattened score list, one row per score, using the same row
     * layout as the level list.
     */
    private class RuleAdapter extends RecyclerView.Adapter<RuleAdapter.RuleViewHolder> {
        List<CreditScoreRuleBean.DataBean.RulesListBean.ItemTypeDataListBean.ScoreListBean> rules;

        public RuleAdapter(List<CreditScoreRuleBean.DataBean.RulesListBean.ItemTypeDataListBean.ScoreListBean> rules) {
            this.rules = rules;
        }

        @Override
        public void onBindViewHolder(@NonNull RuleViewHolder holder, int position) {
            // Concatenating with an empty string shows a null name or score as the text null
            // instead of failing.
            holder.nameView.setText(rules.get(position).getRulesName() + "");
            holder.scoreView.setText(rules.get(position).getScore() + "");
        }

        @Override
        public int getItemCount() {
            return rules.size();
        }

        @Override
        public RuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params without adding it to the parent twice.
            return new RuleViewHolder(
                    LayoutInflater.from(CreditScoreActivity.this).inflate(R.layout.item_credit_score_rule, parent, false));
        }

        public class RuleViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            TextView scoreView;

            public RuleViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.tvRuleName);
                scoreView = (TextView) itemView.findViewById(R.id.tvRuleScore);
            }
        }

    }

    private class RuleItemAdapter extends SuperAdapter<CreditScoreRuleBean.DataBean.RulesListBean.ItemTypeDataListBean> {

        public RuleItemAdapter(Context context, List<CreditScoreRuleBean.DataBean.RulesListBean.ItemTypeDataListBean> itemList, int layoutId) {
            super(context, itemList, layoutId);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CreditScoreRuleBean.DataBean.RulesListBean.ItemTypeDataListBean item) {
            holder.setText(R.id.tvRuleChildName, item.getItemTypeName());
            LinearLayout llRule = (LinearLayout) holder.getView(R.id.llRule);
            for (CreditScoreRuleBean.DataBean.RulesListBean.ItemTypeDataListBean.ScoreListBean bean :
                    item.getScoreList()) {
                View itemView = View.inflate(CreditScoreActivity.this, R.layout.item_credit_score_rule_child_detail, null);
                TextView tvRuleChildDetailName = (TextView) itemView.findViewById(R.id.tvRuleChildDetailName);
                TextView tvRuleChildDetailNum = (TextView) itemView.findViewById(R.id.tvRuleChildDetailNum);
                tvRuleChildDetailName.setText(bean.getRulesName());
                tvRuleChildDetailNum.setText(bean.getScore() + "");
                llRule.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Renders each level as a score range with its fee rate and highlights the level containing
     * the user's cached score.
     */
    private class LevelAdapter extends SuperAdapter<CreditScoreLevelBean.DataBean> {

        public LevelAdapter(Context context, List<CreditScoreLevelBean.DataBean> itemList, int layoutId) {
            super(context, itemList, layoutId);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CreditScoreLevelBean.DataBean item) {
            // Example: minScore 500 and highScore 580 render as 500分≤信用分<580分.
            holder.setText(R.id.tvRuleName, item.getMinScore() + "分≤信用分<" + item.getHighScore() + "分");
            // The fee rate is shown as its raw number; 100.0 appears as 100.0.
            holder.setText(R.id.tvRuleScore, item.getFeeRate() + "");
            CreditScoreInfoBean creditScoreInfo = GlobalContext.getInstance().getCreditScoreInfo();
            // The range is min-inclusive and max-exclusive, so a score of 580 highlights the 580
            // to 660 level, not 500 to 580. The score is read on every bind, so it reflects the
            // cached value at bind time.
            if (creditScoreInfo != null
                    && item.getMinScore() <= creditScoreInfo.getCreditScore()
                    && creditScoreInfo.getCreditScore() < item.getHighScore()) {
                //如果当前level代表的信用分在infoBean范围内，要不同的背景色
                holder.getView(R.id.ll_item_rule)
                        .setBackgroundResource(R.drawable.btn_common_more_radius_round_pink_bg_credit);
            } else {
                // This branch resets the background explicitly because recycled row views would
                // otherwise keep a highlight from an earlier item.
                holder.getView(R.id.ll_item_rule).setBackgroundResource(R.drawable.bg_credit_rule_detail);
            }

        }
    }

}
