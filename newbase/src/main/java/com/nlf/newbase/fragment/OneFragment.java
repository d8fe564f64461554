/*
 * Runs a card-style question flow over up to 100 QuestionData rows read in id order, and
 * optionally shows a banner. Two QuestionView instances live in two_ll: firstView is on screen and
 * secondView waits one screen width to the right with the next question; answering slides both,
 * swaps the references and reloads the parked view, while questionData shrinks from the front.
 * btn_one switches from the intro panel one_ll to two_ll, rebuilding views when they were cleared;
 * btn_two inside a question view switches back and clears them.
 */
package com.nlf.newbase.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.greendao.db.QuestionDataDao;
import com.nlf.newbase.MyApplication;
import com.nlf.newbase.R;
import com.nlf.newbase.db.GreenDaoManager;
import com.nlf.newbase.db.QuestionData;
import com.nlf.newbase.entity.BannerEntity;
import com.nlf.newbase.entity.VC_BaseEntity;
import com.nlf.newbase.network.CommonParams;
import com.nlf.newbase.network.GsonUtil;
import com.nlf.newbase.network.ShowBannerTool;
import com.nlf.newbase.network.VC_BaseNetWork;
import com.nlf.newbase.network.VC_NetWorkApi;
import com.nlf.newbase.network.VC_NetWorkStringUtil;
import com.nlf.newbase.utils.ScreenUtil;
import com.nlf.newbase.view.QuestionView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OneFragment extends Fragment implements QuestionView.OnOptionClickListener {

    @OnClick({R.id.btn_one})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_one:
                // firstView is null only after btn_two cleared it or when no question existed, so
                // only then is the flow rebuilt from a fresh query.
                if (firstView == null) {
                    initQuestionView();
                }
                one_ll.setVisibility(View.GONE);
                two_ll.setVisibility(View.VISIBLE);
                break;
        }
    }

    private Activity activity;
    /**
     * Working queue: index 0 is the question in firstView, index 1 the one in secondView; nextView
     * removes the head after each slide.
     */
    private List<QuestionData> questionData;
    private QuestionView firstView, secondView;
    @BindView(R.id.one_ll)
    LinearLayout one_ll;
    @BindView(R.id.two_ll)
    RelativeLayout two_ll;
    @BindView(R.id.btn_one)
    TextView btn_one;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();
        // walk up to the top-level parent activity
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        init();
        return view;
    }

    private void init() {
        // initQuestionView clears this list and runs the same query again before building the
        // views.
        questionData = GreenDaoManager.getINSTANCE().getDaoSession().getQuestionDataDao().queryBuilder().offset(0).limit(100).orderAsc(QuestionDataDao.Properties.Id).list();
        initQuestionView();
        // Banner is fetched only when the advert state is 1, requested on an IO thread and shown
        // on the main thread, and only for response code 1000; errors are ignored.
        if (MyApplication.getLoadDataEntity().getAdvertState() == 1) {
            VC_BaseNetWork.getInstance().createService(VC_NetWorkApi.class)
                    .getBanner(setParams(CommonParams.commonParams()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<VC_BaseEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(VC_BaseEntity entity) {
                            if (entity.getCode() == 1000) {
                                // From API 23 storage permission is granted at runtime, so its
                                // current state is passed; older versions grant it at install, so
                                // true is passed.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    ShowBannerTool.showBanner(getActivity(), flBanner, checkPermissionAvailable(Manifest.permission.WRITE_EXTERNAL_STORAGE), (ArrayList<BannerEntity>) GsonUtil.GsonToList(entity.getData(), BannerEntity.class));
                                } else {
                                    ShowBannerTool.showBanner(getActivity(), flBanner, true, (ArrayList<BannerEntity>) GsonUtil.GsonToList(entity.getData(), BannerEntity.class));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    public void optionClick(View view) {
        // Every option other than btn_two advances to the next question.
        switch (view.getId()) {
            case R.id.btn_two:
                one_ll.setVisibility(View.VISIBLE);
                two_ll.setVisibility(View.GONE);
                // Nulling both views makes the next btn_one tap rebuild them from the database.
                firstView = null;
                secondView = null;
                break;
            default:
                nextView();
                break;
        }
    }

    /**
     * Set while a slide runs so repeated taps cannot start a second animation before the swap in
     * onAnimationEnd.
     */
    private boolean anim;

    private void nextView() {
        // With one question left there is nothing to slide in; the current view just reveals its
        // button.
        if (questionData.size() == 1) {
            firstView.setBtnVisible();
            return;
        }
        if (anim) return;
        anim = true;
        firstView.setX(-ScreenUtil.getScreenWidth(MyApplication.getContext()));
        // Centres secondView, e.g. screen 1080 px and view 900 px gives X = 90, while firstView is
        // moved one screen width left.
        secondView.setX((ScreenUtil.getScreenWidth(MyApplication.getContext()) - firstView.getMeasuredWidth()) / 2);
        // Both animations start one screen width right of the new X and end at it over 200 ms, so
        // firstView is drawn from X 0 out to the left while secondView enters from the right.
        TranslateAnimation firstSlide = new TranslateAnimation(ScreenUtil.getScreenWidth(MyApplication.getContext()), 0, 0, 0);
        firstSlide.setDuration(200);
        firstView.startAnimation(firstSlide);
        TranslateAnimation secondSlide = new TranslateAnimation(ScreenUtil.getScreenWidth(MyApplication.getContext()), 0, 0, 0);
        secondSlide.setDuration(200);
        secondView.startAnimation(secondSlide);
        // The swap hangs on secondSlide alone; both animations share the same duration.
        secondSlide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                anim = false;
                // swap the two views and park the old one off-screen for the next question
                QuestionView tempView = firstView;
                firstView = secondView;
                secondView = tempView;
                secondView.setX(ScreenUtil.getScreenWidth(MyApplication.getContext()));
                // Dropping the head keeps index 0 matched to the new firstView, e.g. with 3
                // questions, 2 remain and the parked view gets index 1, the third question; with 1
                // left it gets null.
                questionData.remove(0);
                if (questionData.size() >= 2) {
                    secondView.setData(questionData.get(1));
                } else {
                    secondView.setData(null);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initQuestionView() {
        // Clears and refills in place, so the list object created in init() is reused.
        questionData.clear();
        questionData.addAll(GreenDaoManager.getINSTANCE().getDaoSession().getQuestionDataDao().queryBuilder().offset(0).limit(100).orderAsc(QuestionDataDao.Properties.Id).list());
        // Removes old question views; at most two are added back, none if the table is empty.
        two_ll.removeAllViews();
        if (questionData.size() != 0) {
            firstView = new QuestionView(activity, questionData.get(0));
        }
        // With a single question no secondView is made; nextView covers that case by its size
        // check.
        if (questionData.size() > 1) {
            secondView = new QuestionView(activity, questionData.get(1));
        }
        if (firstView != null) {
            two_ll.addView(firstView);
            firstView.setOnOptionClickListener(this);
        }
        if (secondView != null) {
            two_ll.addView(secondView);
            secondView.setOnOptionClickListener(this);
        }
        // Parks the second view one screen width right, off-screen until nextView slides it in.
        if (secondView != null) {
            secondView.setX(ScreenUtil.getScreenWidth(MyApplication.getContext()));
        }
    }

    /**
     * Serializes the map to JSON with GsonUtil and passes it through
     * VC_NetWorkStringUtil.requestString; the result is the argument to getBanner.
     */
    public static String setParams(HashMap<String, String> map) {
        return VC_NetWorkStringUtil.requestString(GsonUtil.GsonToString(map));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean checkPermissionAvailable(String permission) {
        return MyApplication.getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
