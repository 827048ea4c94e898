/*
 * Shows the shop languages held in the app config as a list, lets the user tap one, and on confirm
 * saves that choice and asks the presenter to apply it. A tap only records a pending value and
 * position; nothing is stored until the confirm button is pressed. The presenter reads the config
 * and hands the list back through renderShopLanguage, which fills the adapter. After the presenter
 * reports a successful change, changeLanguage restarts the home screen.
 */
package com.pelvatix.diancaibao.v2.more.language;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.home.ui.activity.HomeActivity;
import com.pelvatix.diancaibao.v2.misc.mulitlanguage.LocalManageUtil;
import com.pelvatix.diancaibao.v2.more.language.presenter.LanguagePresenter;
import com.pelvatix.diancaibao.v2.more.language.view.LanguageView;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageModel;

import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class LanguageActivity extends BaseActivity
        implements LanguageView, HasPresenter<LanguagePresenter> {

    private static final String TAG = "LanguageActivity";

    @BindView(R.id.rl_lst) RecyclerView mRlLst;
    @BindView(R.id.btnConfirm) Button mBtnConfirm;
    private LanguageAdapter mAdapter;
    private LanguagePresenter mLanguagePresenter;

    private String mSelectedLanguage;

    /**
     * The pending choice starts as "system" at position 0, so confirming without tapping any row
     * saves and applies these defaults.
     */
    private String mSettingLanguage = "system";
    private int mSettingLanguagePosition = 0;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
    }

    /**
     * Order matters: initData calls the presenter, which calls renderShopLanguage straight back.
     * The presenter must therefore exist first, and the adapter must exist before that call, or
     * the list stays empty.
     */
    @Override public void init() {
        initPresenter();
        initLst();
        initEvent();
        initData();
    }

    private void initPresenter() {
        mLanguagePresenter = new LanguagePresenter();
        mLanguagePresenter.setView(this);
    }

    private void initData() {
        mLanguagePresenter.fetchLocalLanguageConfig();

        mSelectedLanguage = LocalManageUtil.getSelectLanguage(getContext());
    }

    private void initEvent() {
        mBtnConfirm.setOnClickListener(v -> {
            selectLanguage(mSettingLanguagePosition, mSettingLanguage);
        });
    }

    private void initLst() {
        mAdapter = new LanguageAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(
                Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line)));

        mRlLst.addItemDecoration(itemDecoration);
        mRlLst.setLayoutManager(linearLayoutManager);
        mRlLst.setAdapter(mAdapter);
        // Only records the pending choice for the confirm button; it does not save or apply
        // anything.
        mAdapter.setListener((position, language) -> {
            mSettingLanguagePosition = position;
            mSettingLanguage = language.getLangValue();
        });
    }

    /**
     * Returns without saving when the config has no language bundle. The position indexes
     * getShopLangs(), the same list the adapter was filled from. The value looked up there is only
     * logged; the value saved and applied is the language argument.
     */
    private void selectLanguage(int position, String language) {
        ShopLanguageBundleModel languageBundle = App.getMdbConfig().getLanguage();
        if (languageBundle == null) {
            return;
        }
        String languageValue = languageBundle.getShopLangs().get(position).getLangValue();
        Log.i(TAG, "selectLanguage: " + languageValue);
        // The value and index are stored before the change runs, so they stay saved even if the
        // presenter's change ends in onError.
        LocalManageUtil.saveSelectLanguage(getContext(), language);
        LocalManageUtil.saveSelectLanguageIndex(getContext(), position);
        mLanguagePresenter.changeLanguage(language);
    }

    /**
     * The back image closes the screen; other ids do nothing.
     */
    @OnClick({ R.id.img_language_back }) public void onClick(View view) {
        switch (view.getId()) {
        case R.id.img_language_back:
            finish();
            break;
        default:
            break;
        }
    }

    @Override public LanguagePresenter getPresenter() {
        return mLanguagePresenter;
    }

    @Override public void renderShopLanguage(List<ShopLanguageModel> languageModels) {
        if (mAdapter != null) {
            mAdapter.setData(languageModels);
        }
    }

    /**
     * Called by the presenter only after the change use case reports success.
     */
    @Override public void changeLanguage() {
        HomeActivity.reStart(getContext());
    }

    @Override public Context getContext() {
        return this;
    }
}
