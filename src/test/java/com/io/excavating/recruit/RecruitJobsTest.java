/*
 * Runs the recruitment screens under Robolectric against the in-memory BackendServer held in the
 * shared server field. Tests check what the screens show and also the rows left in the server's
 * tables, such as recruitments and resumes. A test seeds users with account and changes identity
 * with signIn, so one test can act as the vehicle owner and then as a job seeker on the same
 * server data. Under Robolectric a started activity is only recorded. So the test reads the
 * recorded intent from the shadow, starts the target screen itself and passes that screen's result
 * back with receiveResult. The post helper writes a recruitment row straight into the table, and
 * pick skips a picker screen by handing back a ready-made result.
 */
package com.io.excavating.recruit;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.jobseeker.activity.EditResumeActivity;
import com.io.excavating.ui.jobseeker.activity.JobPositionSelectActivity;
import com.io.excavating.ui.jobseeker.activity.JobSeekerMainActivity;
import com.io.excavating.ui.jobseeker.activity.PersonalTagActivity;
import com.io.excavating.ui.jobseeker.activity.RecruitDetailsActivity;
import com.io.excavating.ui.jobseeker.activity.ResumePreviewActivity;
import com.io.excavating.ui.jobseeker.fragment.LongWorkerFragment;
import com.io.excavating.ui.jobseeker.fragment.ShortWorkerFragment;
import com.io.excavating.ui.vehicleowner.activity.DriverListActivity;
import com.io.excavating.ui.vehicleowner.activity.PublishRecruitInformationActivity;
import com.io.excavating.ui.vehicleowner.activity.RecruitManagementActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;
import com.io.excavating.ui.vehicleowner.fragment.RecruitLongWorkFragment;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posts, applications and resumes, from the vehicle owner's and the job seeker's side. */
public class RecruitJobsTest extends JobTestBase {

    /** The owner publishes a post (checks first); it shows in his tab and the seeker's list. */
    @Test
    public void ownerPublishesAndSeekerSeesPost() {
        BackendServer.User owner = account("13800000011", "pw", 3);
        owner.review_status = 1;
        signIn(owner, 2);
        VehicleOwnerMainActivity main = start(VehicleOwnerMainActivity.class);
        click(main, R.id.rb_recruit);
        click(main, R.id.iv_publish);
        // getNextStartedActivity removes the recorded intent from the queue, so this same intent
        // is checked and then used to start the form.
        Intent publishIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishRecruitInformationActivity.class.getName(), publishIntent.getComponent().getClassName());

        PublishRecruitInformationActivity form = start(PublishRecruitInformationActivity.class, publishIntent);
        // With every field empty, the first refusal is about the city, which is the first field
        // the form validates.
        click(form, R.id.tv_publish);
        assertEquals("请选择工作城市", toast());
        pick(form, R.id.ll_select_city, new Intent().putExtra("selectCity", "武汉").putExtra("selectCityId", "420100"));
        type(form, R.id.edt_input_theme, "招挖机司机");
        click(form, R.id.ll_select_post);
        // The form's tap only records the intent to the position picker; the test starts the
        // picker itself and gets the result intent from its shadow.
        JobPositionSelectActivity positions = start(JobPositionSelectActivity.class);
        RecyclerView children = positions.findViewById(R.id.rv_select_two);
        // The categories come from the server asynchronously, so the first row can only be clicked
        // after the adapter has items.
        waitUntil("the categories", () -> children.getAdapter().getItemCount() > 0);
        row(children, 0).performClick();
        // The result is delivered against the intent the form started, so its request code
        // matches. The first child row gives the job_name asserted after publishing.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(positions).getResultIntent());
        type(form, R.id.edt_start_price, "6000");
        type(form, R.id.edt_end_price, "8000");
        click(form, R.id.tv_mount_guard_time);
        pickWheels();
        click(form, R.id.ll_working_life);
        // The working-life choice made with pickWheels(1) is the one the stored row reports as
        // person_driver_year 2.
        pickWheels(1);
        click(form, R.id.ll_age);
        pickWheels(0);
        pick(form, R.id.ll_address, new Intent().putExtra("detailsAddress", "湖北省武汉市洪山区光谷大道")
                .putExtra("longitude", "114.41").putExtra("latitude", "30.48"));
        // Every other field is valid at this point, so the seven-digit phone is the only thing
        // that fails.
        type(form, R.id.edt_input_phone, "1391234");
        type(form, R.id.edt_description, "白班，包吃住");
        click(form, R.id.tv_publish);
        assertEquals("请输入有效联系电话", toast());
        // The table is still empty after the refusal, so the phone check runs before any request
        // is sent.
        assertTrue(server.table("recruitments").isEmpty());
        type(form, R.id.edt_input_phone, "13912345678");
        click(form, R.id.tv_publish);
        // The form finishes only after the server has answered, so the test waits for it before
        // reading the stored row.
        waitUntil("published", form::isFinishing);
        Map<String, Object> post = server.table("recruitments").get(0);
        assertEquals("土方机械 — 挖掘机", post.get("job_name"));
        assertEquals(2, post.get("person_driver_year"));

        // The main screen was started before the post existed, so this wait checks that the
        // owner's tab picks up the new post.
        RecyclerView ownerList = fragment(main, RecruitLongWorkFragment.class).getView().findViewById(R.id.rv_data);
        waitUntil("the post in the owner's tab", () -> ownerList.getAdapter().getItemCount() == 1);

        // A second user signs in on the same app state. The seeker's list reads the same
        // recruitments table the owner wrote to.
        signIn(account("13800000012", "pw", 4), 3);
        JobSeekerMainActivity seeker = start(JobSeekerMainActivity.class);
        RecyclerView jobs = fragment(seeker, LongWorkerFragment.class).getView().findViewById(R.id.rv_data);
        waitUntil("the post in the seeker's list", () -> jobs.getAdapter().getItemCount() == 1);
        assertEquals("招挖机司机", text(row(jobs, 0), R.id.tv_title));
    }

    /** The seeker applies (a second seeker without a resume is refused); the owner reads his resume. */
    @Test
    public void seekerAppliesAndOwnerReadsResume() {
        BackendServer.User owner = account("13800000021", "pw", 3);
        BackendServer.User seeker = account("13800000022", "pw", 4);
        // Status 1 is the state a newly published post has. The close step in
        // ownerClosesEditsAndDeletesPost moves it to 2.
        Map<String, Object> post = post(owner, 1);
        // The resume row belongs only to the seeker created above. The third account signed in
        // next has no resume row at all.
        Map<String, Object> resume = new LinkedHashMap<>();
        resume.put("id", 901);
        resume.put("user_id", seeker.id);
        resume.put("resume_name", "李师傅");
        resume.put("tags", "能吃苦");
        server.table("resumes").add(resume);

        signIn(account("13800000023", "pw", 4), 3);
        JobSeekerMainActivity noResume = start(JobSeekerMainActivity.class);
        RecyclerView jobs0 = fragment(noResume, LongWorkerFragment.class).getView().findViewById(R.id.rv_data);
        waitUntil("the post", () -> jobs0.getAdapter().getItemCount() == 1);
        row(jobs0, 0).findViewById(R.id.tv_apply).performClick();
        // The refusal is awaited instead of asserted at once, so it arrives after an asynchronous
        // step, not at the tap.
        waitUntil("the refusal", () -> "请先创建简历".equals(toast()));

        signIn(seeker, 3);
        JobSeekerMainActivity main = start(JobSeekerMainActivity.class);
        RecyclerView jobs = fragment(main, LongWorkerFragment.class).getView().findViewById(R.id.rv_data);
        waitUntil("the post", () -> jobs.getAdapter().getItemCount() == 1);
        row(jobs, 0).findViewById(R.id.tv_apply).performClick();
        // The applied mark in the same row turns visible once the application has gone through.
        waitUntil("applied", () -> row(jobs, 0).findViewById(R.id.iv_have_apply).getVisibility() == View.VISIBLE);
        row(jobs, 0).performClick();
        // Tapping the row records the details intent, and the test starts the details screen with
        // it.
        RecruitDetailsActivity details = start(RecruitDetailsActivity.class, shadowOf(main).getNextStartedActivity());
        waitUntil("the details", () -> "立即沟通".equals(text(details, R.id.btn_immediate_communication)));
        click(details, R.id.btn_immediate_communication);
        // The chat intent carries the target as a URI query parameter. It is the owner's id plus
        // the suffix 3, the number the owner's account was created with.
        assertEquals(owner.id + "_3", shadowOf(details).getNextStartedActivity().getData().getQueryParameter("targetId"));

        signIn(owner, 2);
        VehicleOwnerMainActivity ownerMain = start(VehicleOwnerMainActivity.class);
        click(ownerMain, R.id.rb_recruit);
        RecyclerView posts = fragment(ownerMain, RecruitLongWorkFragment.class).getView().findViewById(R.id.rv_data);
        waitUntil("the post", () -> posts.getAdapter().getItemCount() == 1);
        RecyclerView applicants = row(posts, 0).findViewById(R.id.rv_driver);
        // The application appears as a nested applicant list inside the post's own row on the
        // owner's tab.
        assertEquals(1, applicants.getAdapter().getItemCount());

        // The post id comes from server.nextId as a number, but the screen receives it as a String
        // extra.
        DriverListActivity drivers = start(DriverListActivity.class, new Intent().putExtra("recruitId", String.valueOf(post.get("id"))));
        RecyclerView rows = drivers.findViewById(R.id.rv_driver);
        waitUntil("the applicant", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        ResumePreviewActivity preview = start(ResumePreviewActivity.class, shadowOf(drivers).getNextStartedActivity());
        waitUntil("the resume", () -> "李师傅".equals(text(preview, R.id.tv_name)));
        click(preview, R.id.btn_immediate_communication);
        // Reading the applicant's resume leads to a chat whose target ends in _4, the number the
        // seeker's account was created with.
        assertEquals(seeker.id + "_4", shadowOf(preview).getNextStartedActivity().getData().getQueryParameter("targetId"));
    }

    /** An applicant's resume that is gone shows the server's notice; 立即沟通 then opens nothing. */
    @Test
    public void goneResumeChatOpensNothing() {
        signIn(account("13800000061", "pw", 3), 2);
        // No resumes row has id 999, so loading the preview gets the server's notice instead of a
        // resume.
        ResumePreviewActivity preview = start(ResumePreviewActivity.class,
                new Intent().putExtra("sourceFrom", "recruit").putExtra("resumeId", "999"));
        assertEquals("简历不存在", toast());
        click(preview, R.id.btn_immediate_communication);
        // nextScreen is null here, so no activity was started by the chat button.
        assertNull(nextScreen(preview));
    }

    /** The owner finds his post under 招聘中, closes it, edits it, then deletes it. */
    @Test
    public void ownerClosesEditsAndDeletesPost() {
        BackendServer.User owner = account("13800000031", "pw", 3);
        Map<String, Object> post = post(owner, 1);
        signIn(owner, 2);
        RecruitManagementActivity manage = start(RecruitManagementActivity.class);
        RecyclerView rows = manage.findViewById(R.id.rv_recruit);
        waitUntil("the post", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        // Opened by the owner, the details screen labels the same button 关闭求职 instead of 立即沟通, so
        // the label depends on who is viewing.
        Intent open = shadowOf(manage).getNextStartedActivity();

        RecruitDetailsActivity details = start(RecruitDetailsActivity.class, open);
        waitUntil("the details", () -> "关闭求职".equals(text(details, R.id.btn_immediate_communication)));
        click(details, R.id.btn_immediate_communication);
        waitUntil("closed", () -> "开启求职".equals(text(details, R.id.btn_immediate_communication)));
        // The assert reads the map that post() put in the table. It sees 2 only because the server
        // changes that row in place.
        assertEquals(2, post.get("job_status"));

        tapText(details, "修改");
        Intent modify = shadowOf(details).getNextStartedActivity();
        // The same activity serves for editing: with the modify intent it shows the 修改招聘 title.
        PublishRecruitInformationActivity edit = start(PublishRecruitInformationActivity.class, modify);
        assertEquals("修改招聘", text(edit, R.id.tv_title));
        type(edit, R.id.edt_input_theme, "招熟练挖机司机");
        click(edit, R.id.tv_publish);
        waitUntil("saved", edit::isFinishing);
        // The theme field is saved as job_desc. In the seeker's list that field is what shows as
        // tv_title.
        assertEquals("招熟练挖机司机", post.get("job_desc"));

        // The edit form has finished, so the same modify intent is started again to get a fresh
        // form for deleting.
        PublishRecruitInformationActivity delete = start(PublishRecruitInformationActivity.class, modify);
        click(delete, R.id.tv_delete);
        click(delete, R.id.tv_confirm);
        // The wait checks both the removed row and a recorded next screen. peekNextStartedActivity
        // leaves the intent in the queue, so nextScreen can still read it below.
        waitUntil("deleted", () -> server.table("recruitments").isEmpty() && shadowOf(delete).peekNextStartedActivity() != null);
        assertEquals(RecruitManagementActivity.class.getName(), nextScreen(delete));
    }

    /** The seeker fills a new resume (checks first), previews it and edits it. */
    @Test
    public void seekerCreatesAndEditsResume() {
        BackendServer.User seeker = account("13800000041", "pw", 4);
        // The form has no name field; the name the preview shows later is the real_name set here
        // on the server user.
        seeker.real_name = "王强";
        signIn(seeker, 3);
        EditResumeActivity form = start(EditResumeActivity.class, new Intent().putExtra("sourceFrom", "new"));
        tapText(form, "保存");
        assertEquals("请选择工作职位", toast());
        click(form, R.id.ll_job_position);
        JobPositionSelectActivity positions = start(JobPositionSelectActivity.class);
        type(positions, R.id.edt_search, "汽车");
        RecyclerView found = positions.findViewById(R.id.rv_search);
        // The search adapter may not exist until the first results arrive, hence the null check
        // before counting rows.
        waitUntil("the search", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        // The only hit for the search is 汽车吊, which the preview later shows as the post.
        row(found, 0).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(positions).getResultIntent());
        click(form, R.id.ll_work_experience);
        // The experience wheel at index 2 is what the preview shows as 工作年限：3-5年.
        pickWheels(2);
        click(form, R.id.ll_date_of_birth);
        pickWheels();
        click(form, R.id.ll_job_seeker_status);
        RecyclerView states = form.findViewById(R.id.rv_job_seeker_status);
        // Status row 1 is the one the preview shows as 在职-月内到岗.
        row(states, 1).performClick();
        pick(form, R.id.ll_expected_city, new Intent().putExtra("selectCity", "武汉").putExtra("selectCityId", "420100"));
        type(form, R.id.edt_introduce, "五年汽车吊驾驶经验，持证上岗，吃苦耐劳，服从安排");
        // The tags come back under selectTagList, the same key PersonalTagActivity returns in
        // personalTagRules.
        pick(form, R.id.rl_tag, new Intent().putStringArrayListExtra("selectTagList", new java.util.ArrayList<>(java.util.Arrays.asList("能吃苦", "持证"))));
        tapText(form, "保存");
        waitUntil("saved", form::isFinishing);

        // After saving a new resume, the form has recorded a start of the preview screen, and that
        // intent is used here.
        ResumePreviewActivity preview = start(ResumePreviewActivity.class, shadowOf(form).getNextStartedActivity());
        waitUntil("the resume", () -> "王强".equals(text(preview, R.id.tv_name)));
        assertEquals("汽车吊", text(preview, R.id.tv_post));
        assertEquals("在职-月内到岗", text(preview, R.id.tv_state));
        assertEquals("工作年限：3-5年", text(preview, R.id.tv_driving_age));

        tapText(preview, "编辑");
        Intent editIntent = shadowOf(preview).getNextStartedActivity();
        EditResumeActivity edit = start(EditResumeActivity.class, editIntent);
        type(edit, R.id.edt_introduce, "六年汽车吊驾驶经验，持证上岗，随时可以到岗");
        tapText(edit, "保存");
        waitUntil("updated", edit::isFinishing);
        // The preview opened the editor for a result. Passing the editor's result back through
        // editIntent is what makes the preview reload the text checked next.
        shadowOf(preview).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitUntil("the new intro", () -> text(preview, R.id.tv_personal_introduction).startsWith("六年"));
    }

    /** Empty, duplicate and eleventh tags are refused; a tag can be removed; 确定 returns the list. */
    @Test
    public void personalTagRules() {
        // The screen opens with one tag, so the counter starts at 1 of 10.
        PersonalTagActivity tags = start(PersonalTagActivity.class,
                new Intent().putStringArrayListExtra("tagList", new java.util.ArrayList<>(java.util.Collections.singletonList("能吃苦"))));
        click(tags, R.id.tv_add);
        assertEquals("请输入个人标签", toast());
        type(tags, R.id.edt_input, "能吃苦");
        click(tags, R.id.tv_add);
        assertEquals("个人标签已存在，请重新输入", toast());
        // The loop adds 标签2 to 标签10: nine tags on top of the first one, filling the list to 10/10.
        for (int i = 2; i <= 10; i++) {
            type(tags, R.id.edt_input, "标签" + i);
            click(tags, R.id.tv_add);
        }
        assertEquals("10/10", text(tags, R.id.tv_num));
        type(tags, R.id.edt_input, "第十一");
        click(tags, R.id.tv_add);
        assertEquals("最多添加10个标签", toast());
        // Row 0 holds the first tag, 能吃苦. Removing it leaves 标签2 at the head of the returned list.
        row(tags.findViewById(R.id.rv_tag), 0).findViewById(R.id.iv_delete).performClick();
        assertEquals("9/10", text(tags, R.id.tv_num));
        tapText(tags, "确定");
        assertEquals("标签2", shadowOf(tags).getResultIntent().getStringArrayListExtra("selectTagList").get(0));
        // server.calls stays empty, so adding, refusing and removing tags all happen without any
        // request.
        assertTrue(server.calls.isEmpty());
    }

    /** On the 短期工 tab the seeker taps the area filter; the jobs screen stays, nothing else opens. */
    @Test
    public void seekerTapsShortWorkArea() {
        signIn(account("13800000051", "pw", 4), 3);
        JobSeekerMainActivity main = start(JobSeekerMainActivity.class);
        tap(fragment(main, ShortWorkerFragment.class).getView().findViewById(R.id.rl_location));
        // A null nextScreen means the tap on the area filter started no activity.
        assertNull(nextScreen(main));
    }

    /** A long-term post in Wuhan, as publishing leaves it. */
    private static Map<String, Object> post(BackendServer.User owner, int status) {
        Map<String, Object> post = new LinkedHashMap<>();
        // The id comes from the server's own sequence, so a test can pass it on, for example as
        // the recruitId extra.
        post.put("id", server.nextId());
        post.put("uid", owner.id);
        post.put("job_status", status);
        post.put("job_desc", "招挖机司机");
        post.put("job_name", "土方机械 — 挖掘机");
        post.put("job_city_id", 420100);
        post.put("city_name", "武汉");
        post.put("job_price_type", 1);
        post.put("job_type", 1);
        post.put("face_price", 1);
        post.put("job_minprice", 6000);
        post.put("job_maxprice", 8000);
        post.put("person_num", 2);
        post.put("person_driver_year", 2);
        post.put("person_age", 1);
        post.put("job_tags", "包吃");
        post.put("duty_time", "2030-01-01");
        post.put("job_phone", "13912345678");
        post.put("work_desc", "白班");
        post.put("position_name", "武汉市洪山区");
        post.put("longitude", "114.41");
        post.put("latitude", "30.48");
        // The map itself goes into the table, so changes the server makes to the row show up
        // through the returned reference.
        server.table("recruitments").add(post);
        return post;
    }

    /** Taps the view that opens a picker screen, then hands back what that screen returns. */
    private static void pick(Activity activity, int id, Intent result) {
        click(activity, id);
        // The result is delivered against the intent the tap recorded, so it carries the request
        // code the activity expects. idle() then lets the work that follows the result finish.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, result);
        idle();
    }
}
