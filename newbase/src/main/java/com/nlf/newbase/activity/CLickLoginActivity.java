/*
 * Runs the one-tap login screen. On creation it seeds the local greenDAO tables with built-in
 * questions and a system chat message. It also starts two asynchronous requests that fill the user
 * and circle tables while they still lack server data. A terms dialog sets the consent checkbox,
 * and the login button goes on only when that box is checked. Login either creates the fixed local
 * user or just flags the session as logged in through SharedPreferences, then opens MainActivity
 * and finishes. Network callbacks are delivered on the main thread, so every insert and UI change
 * happens there.
 */
package com.nlf.newbase.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.greendao.db.QuestionDataDao;
import com.greendao.db.UserDataDao;
import com.nlf.newbase.R;
import com.nlf.newbase.db.ChatData;
import com.nlf.newbase.db.ChatDataManager;
import com.nlf.newbase.db.CircleData;
import com.nlf.newbase.db.CircleDataManager;
import com.nlf.newbase.db.GreenDaoManager;
import com.nlf.newbase.db.QuestionData;
import com.nlf.newbase.db.QuestionDataManager;
import com.nlf.newbase.db.UserData;
import com.nlf.newbase.db.UserDataManager;
import com.nlf.newbase.dialog.TermsDialog;
import com.nlf.newbase.entity.MM_TotalCircleEntity;
import com.nlf.newbase.entity.VC_BaseEntity;
import com.nlf.newbase.entity.VC_UserEntity;
import com.nlf.newbase.network.CommonParams;
import com.nlf.newbase.network.GsonUtil;
import com.nlf.newbase.network.VC_BaseNetWork;
import com.nlf.newbase.network.VC_NetWorkApi;
import com.nlf.newbase.network.VC_NetWorkStringUtil;
import com.nlf.newbase.utils.ImageUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class CLickLoginActivity extends AppCompatActivity {

    /**
     * Consent box, set by the terms dialog and checked before login. It is filled in by the view
     * binding and becomes null after unbind.
     */
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    /**
     * Holds at most the first 100 stored questions in ascending id order. It is read only to tell
     * whether the question table is empty.
     */
    private List<QuestionData> questionData;
    private QuestionDataManager questionDataManager;
    /**
     * Job labels handed out round-robin to server users in initUserData. Indexing with num %
     * job.length keeps any list length in range.
     */
    private String[] job = {"服务行业", "政府事业单位", "IT互联网", "媒体公关", "教师", "金融", "医生", "个体", "其他"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_click_login);
        ButterKnife.bind(this);
        // Must be loaded before initQuestionData runs, because that method reads its size; calling
        // it first would hit a null list.
        questionData = GreenDaoManager.getINSTANCE().getDaoSession().getQuestionDataDao().queryBuilder().offset(0)
                .limit(100).orderAsc(QuestionDataDao.Properties.Id).list();
        questionDataManager = QuestionDataManager.getINSTANCE();
        initQuestionData();
        // Seed the system message chat on first launch
        if (GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().queryBuilder().list().size() == 0) {
            ChatDataManager.getINSTANCE().insert(new ChatData(null, "111", "系统消息",
                    ImageUtil.imageTranslateUri(this, R.drawable.msg_kf), "13000000000",
                    "http://files.example/subpackage/upload/100-51/15662078342335251.jpg", "1",
                    "您好，如您早使用过程中有任何疑问，可以在意见反馈中留言给我我们哦。我们倡导文明交友，不要相信任何索要钱财的信息，请谨慎！", false));
        }
        // Both fetches are asynchronous, so onCreate carries on and the dialog appears before
        // their results arrive.
        initUserData();
        initCircleData();
        TermsDialog termsDialog = new TermsDialog(CLickLoginActivity.this);
        termsDialog.show();
        // Any type other than 0 counts as acceptance. The dialog is dismissed in both cases, so
        // the box shows the last choice made.
        termsDialog.setOnItemClickListener(new TermsDialog.OnItemClickListener() {
            @Override
            public void onClick(int type) {
                if (type == 0) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
                termsDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.loginBtn, R.id.agreement, R.id.privacy})
    public void onViewClicked(View view) {
        // Agreement and privacy open the same screen and differ only in the title extra passed
        // along.
        Intent intentTerms;
        switch (view.getId()) {
            case R.id.agreement:
                intentTerms = new Intent(getBaseContext(), TermsTextActivity.class);
                intentTerms.putExtra("title", "用户协议");
                startActivity(intentTerms);
                break;
            case R.id.privacy:
                intentTerms = new Intent(getBaseContext(), TermsTextActivity.class);
                intentTerms.putExtra("title", "隐私政策");
                startActivity(intentTerms);
                break;
            case R.id.loginBtn:
                // Returning here keeps the user on this screen, and nothing is stored until
                // consent is given.
                if (!checkBox.isChecked()) {
                    Toast.makeText(getBaseContext(), "请先阅读用户协议与隐私政策", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Create the local user on first login, otherwise just mark as logged in
                List<UserData> userDataList = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao()
                        .queryBuilder().where(UserDataDao.Properties.Phone_number.eq("13000000000")).list();
                if (userDataList.size() == 0) {
                    // A first login writes both the phone and the login flag. The new user gets a
                    // random nickname suffix from 0 to 999999, for example 42.
                    saveLoginState();
                    UserDataManager.getINSTANCE().insert(new UserData(null, "13000000000",
                            "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=4034879928,1229713244&fm=26&gp=0" +
                                    ".jpg", "用户" + new Random().nextInt(1000000), (byte) 1, 662486400L, 18, "暂未填写", "",
                            "", "暂未填写", false));
                } else {
                    // For a returning user only the login flag is rewritten; the phone stored at
                    // the first login is kept.
                    SharedPreferences sharedPreferences = getSharedPreferences("login_state", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("isLogin", true);
                    edit.apply();
                }
                // finish removes this screen from the back stack, so pressing Back in MainActivity
                // does not come back to login.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    /**
     * Requests users with sex set to 0 on top of the common parameters, with the map sent as the
     * JSON body built by setParams.
     */
    private void initUserData() {
        HashMap<String, String> params = CommonParams.commonParams();
        params.put("sex", "0");
        VC_BaseNetWork.getInstance().createService(VC_NetWorkApi.class).getUserData(setParams(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VC_BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VC_BaseEntity vc_baseEntity) {
                // Only code 1000 is handled. Users are inserted only while the user table holds no
                // user besides the login user, who may have been created before this response.
                if (vc_baseEntity.getCode() == 1000 && GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao()
                        .queryBuilder().where(UserDataDao.Properties.Phone_number.notEq("13000000000")).list().size() == 0) {
                    List<VC_UserEntity> userEntities =
                            GsonUtil.GsonToList(vc_baseEntity.getData(), VC_UserEntity.class);
                    // Jobs cycle through the 9 entries of job. For example, the 10th user (num 9)
                    // gets job[0].
                    int num = 0;
                    for (VC_UserEntity userEntity : userEntities) {
                        // Each server user's numeric id is stored in the phone_number column. That
                        // keeps these users apart from the login user in the notEq query above.
                        UserDataManager.getINSTANCE().insert(new UserData(null, String.valueOf(userEntity.getUserId()),
                                userEntity.getFace(), userEntity.getNick(),
                                userEntity.getSex().byteValue(), userEntity.getBirth(),
                                userEntity.getAge(), job[num % job.length], "", "", userEntity.getSign(), false));
                        num++;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged. Because inserts depend on no server users being stored
                // yet, the next launch tries again.
                Log.i("ClickActivity", "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Asks for 20 circle posts. Results are inserted only while the circle table is empty, so once
     * posts are stored later launches skip them, and a failed request is tried again on the next
     * launch.
     */
    private void initCircleData() {
        HashMap<String, String> params = CommonParams.commonParams();
        params.put("size", "20");
        VC_BaseNetWork.getInstance().createService(VC_NetWorkApi.class).getCircleData(setParams(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VC_BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VC_BaseEntity vc_baseEntity) {
                if (vc_baseEntity.getCode() == 1000 && GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao()
                        .queryBuilder().list().size() == 0) {
                    List<MM_TotalCircleEntity> totalCircleEntities =
                            GsonUtil.GsonToList(vc_baseEntity.getData(), MM_TotalCircleEntity.class);
                    for (MM_TotalCircleEntity totalCircleEntity : totalCircleEntities) {
                        // A post with resources uses the URL of its first resource as the image;
                        // with three resources, index 0's URL is kept. A post with a null or empty
                        // list gets an empty string.
                        if (totalCircleEntity.getCircleResourceVos() != null
                                && !totalCircleEntity.getCircleResourceVos().isEmpty()) {
                            // The last field is a random number from 0 to 9999, stored as text.
                            CircleDataManager.getINSTANCE().insert(new CircleData(null,
                                    String.valueOf(totalCircleEntity.getCircleVo().getId()),
                                    totalCircleEntity.getUserVo().getFace(),
                                    totalCircleEntity.getUserVo().getNick(),
                                    totalCircleEntity.getUserVo().getSex().byteValue(),
                                    totalCircleEntity.getCircleVo().getContent(),
                                    totalCircleEntity.getCircleResourceVos().get(0).getUrl(), "",
                                    false, String.valueOf(new Random().nextInt(10000))));
                        } else {
                            CircleDataManager.getINSTANCE().insert(new CircleData(null,
                                    String.valueOf(totalCircleEntity.getCircleVo().getId()),
                                    totalCircleEntity.getUserVo().getFace(),
                                    totalCircleEntity.getUserVo().getNick(),
                                    totalCircleEntity.getUserVo().getSex().byteValue(),
                                    totalCircleEntity.getCircleVo().getContent(),
                                    "", "", false, String.valueOf(new Random().nextInt(10000))));
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; the empty-table check lets the next launch try again.
                Log.i("ClickActivity", "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Marks a first login: it stores the fixed phone under user_phone and sets isLogin in
     * login_state. apply makes both values visible at once and writes them to disk in the
     * background.
     */
    private void saveLoginState() {
        SharedPreferences.Editor editor = this.getSharedPreferences("user_phone", Context.MODE_PRIVATE).edit();
        editor.putString("phone", "13000000000");
        editor.apply();
        SharedPreferences sharedPreferences = getSharedPreferences("login_state", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("isLogin", true);
        edit.apply();
    }

    /**
     * Serializes the parameter map to JSON and passes it through
     * VC_NetWorkStringUtil.requestString, giving the request body both fetches use.
     */
    public static String setParams(HashMap<String, String> params) {
        return VC_NetWorkStringUtil.requestString(GsonUtil.GsonToString(params));
    }

    // Seed the built-in questions when the table is empty
    private void initQuestionData() {
        // Inserts ten questions with up to five options each, where unused options are empty
        // strings. Seeding happens only when the earlier query found no rows.
        if (questionData.size() == 0) {
            questionDataManager.insert(new QuestionData(null, "你会发抱小朋友照片的朋友圈吗？",
                    "不会，对孩子无感", "不会，又不是我的。如果是自己的可能会", "会发呀，小萌娃多可爱",
                    "", ""));
            questionDataManager.insert(new QuestionData(null, "你心目中正常恋爱的感情浓度是怎样？",
                    "短信不断，有机会就联系对方，汇报行踪", "不工作的时候最多隔1-2小时就联系对方", "一天联系两到三次",
                    "", ""));
            questionDataManager.insert(new QuestionData(null, "参加抽奖中到奖了下面奖品选一个会选哪个呢？",
                    "600块钱现金", "1000块购物卡，但要开车30分钟取", "", "", ""));
            questionDataManager.insert(new QuestionData(null, "你即将去英国旅行，购买旅行产品的时候中了5万元现金大奖，这笔奖金被指定用于消费。你怎么花这笔钱？",
                    "抽到大奖就要好好享受，坐头等舱住五星级酒店，玩以前舍不得玩的项目", "飞机酒店都是一次性消费，还不如省下来去大牌店买心仪已久的名牌商品",
                    "以上都不够实惠，会去买一大批高级日用品，囤起来", "", ""));
            questionDataManager.insert(new QuestionData(null, "你觉得身材好的男生应该在朋友圈晒肌肉吗？",
                    "有料，晒晒又如何，如果有我也会", "太高调了，不太好", "不反感，但换我我不会", "", ""));
            questionDataManager.insert(new QuestionData(null, "你觉得女性多少岁之前结婚更好？",
                    "22岁", "27岁", "30岁", "别管早晚，嫁掉就行", "不结婚也OK"));
            questionDataManager.insert(new QuestionData(null, "你会同意恋人查看你的手机吗？",
                    "当然同意", "可能会同意", "可能不同意", "当然不同意", ""));
            questionDataManager.insert(new QuestionData(null, "你对某人有好感，并且TA也对你有意思，你会：",
                    "主动开启聊天模式", "暗暗创造机会，但并不直接表露心意",
                    "给一些暗示，等待对方主动接近", "保持矜持，对方主动搭讪也要hold住", ""));
            questionDataManager.insert(new QuestionData(null, "有时候需要把手机里的照片给不是特别要好的朋友看，可对方看完顺手左右翻看了几张。手机里并没有私密照片你会反感吗？",
                    "非常反感", "有些反感", "不太反感", "完全不会反感", ""));
            questionDataManager.insert(new QuestionData(null, "恋人因工作必须跟前任吃饭，他们已无可能 但TA因害怕你多心而撒谎说在加班知道真相后，你：",
                    "完全能理解", "有点不开心", "会生气", "分手", ""));
        }
    }
}
