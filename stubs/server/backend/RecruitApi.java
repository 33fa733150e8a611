/*
 * Part of the backend stand-in (see BackendServer): recruiting. A vehicle owner's posts (table
 * "recruitments"), job seekers' resumes ("resumes") and their applications ("applications") and the
 * welfare tags ("benefits", starting with the platform's). Positions are OrderingApi's categories,
 * city names its areas'.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.page;
import static backend.BackendServer.row;
import static backend.BackendServer.str;

final class RecruitApi {

    private static final String[] JOB_TEXTS = {"job_desc", "job_name", "job_tags", "job_start_time", "job_end_time",
            "job_phone", "work_desc", "longitude", "latitude", "position_name", "duty_time"};
    private static final String[] JOB_CODES = {"job_city_id", "job_price_type", "job_type", "face_price", "person_num",
            "person_driver_year", "person_age", "job_minprice", "job_maxprice", "job_teamprice"};
    private static final List<String> YEARS = Arrays.asList("1年以下", "1-3年", "3-5年", "5-10年", "10年以上");
    private static final List<String> STATES = Arrays.asList("离职-随时到岗", "在职-月内到岗", "在职-考虑机会", "在职-暂不考虑");

    private RecruitApi() {
    }

    static void register(BackendServer server) {
        server.on("/job/Resume/serchMachine", req -> {
            req.user();
            return row("machine_data", OrderingApi.search(req.get("keyword")));
        });
        server.on("/general/System/getBenefits", req -> {
            if (server.table("benefits").isEmpty()) {
                for (String name : new String[]{"五险一金", "包吃", "包住", "年底双薪", "加班补助", "交通补助"}) {
                    server.table("benefits").add(row("benefits", name));
                }
            }
            return server.table("benefits");
        });

        server.on("/job/Join/addJoin", req -> {
            BackendServer.User user = req.user();
            Map<String, Object> job = new LinkedHashMap<>();
            job.put("id", server.nextId());
            job.put("uid", user.id);
            job.put("real_name", user.real_name);
            job.put("job_status", 1);
            job.put("status", 1);
            job.put("createtime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            fillJob(server, req, job);
            server.table("recruitments").add(0, job);
            return null;
        });
        server.on("/job/Join/alterJoin", req -> {
            fillJob(server, req, ownJob(server, req));
            return null;
        });
        server.on("/job/Join/delJoinData", req -> {
            server.table("recruitments").remove(ownJob(server, req));
            server.table("applications").removeIf(a -> req.get("id").equals(str(a.get("job_id"))));
            return null;
        });
        server.on("/job/Join/switchJoin", req -> {
            ownJob(server, req).put("job_status", "1".equals(req.get("status")) ? 2 : 1);
            return null;
        });
        server.on("/job/Join/joinDetail", req -> {
            req.user();
            return server.need("recruitments", req.get("id"), "招聘信息不存在");
        });
        server.on("/job/Join/joinAllData", req -> {
            BackendServer.User user = req.user();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> job : server.table("recruitments")) {
                if (str(user.id).equals(str(job.get("uid")))
                        && ("3".equals(req.get("job_status")) || req.get("job_status").equals(str(job.get("job_status"))))) {
                    mine.add(job);
                }
            }
            return row("join_list", page(req, mine));
        });
        server.on("/job/Join/joinList", req -> {
            BackendServer.User user = req.user();
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> job : jobs(server, req)) {
                if (str(user.id).equals(str(job.get("uid")))) {
                    Map<String, Object> post = new LinkedHashMap<>(job);
                    post.put("apply_list", applicants(server, str(job.get("id"))));
                    posts.add(post);
                }
            }
            return row("join_list", page(req, posts));
        });
        server.on("/job/Join/moreJob", req -> {
            req.user();
            return row("apply_list", page(req, applicants(server, req.get("job_id"))));
        });

        server.on("/job/Resume/resumeList", req -> {
            BackendServer.User user = req.user();
            List<Map<String, Object>> open = new ArrayList<>();
            for (Map<String, Object> job : jobs(server, req)) {
                if ("1".equals(str(job.get("job_status")))) {
                    Map<String, Object> post = new LinkedHashMap<>(job);
                    post.put("accept_status", application(server, str(job.get("id")), str(user.id)) == null ? 0 : 1);
                    open.add(post);
                }
            }
            return row("join_list", page(req, open));
        });
        server.on("/job/Resume/applyWork", req -> {
            BackendServer.User user = req.user();
            Map<String, Object> resume = resumeOf(server, str(user.id));
            if (resume == null) {
                throw new BackendServer.ApiError(0, "请先创建简历");
            }
            Map<String, Object> job = server.need("recruitments", req.get("job_id"), "招聘信息不存在");
            if (!"1".equals(str(job.get("job_status")))) {
                throw new BackendServer.ApiError(0, "该招聘已关闭");
            }
            if (application(server, req.get("job_id"), str(user.id)) != null) {
                throw new BackendServer.ApiError(0, "您已申请过该职位");
            }
            Map<String, Object> application = row("job_id", req.get("job_id"));
            application.put("uid", user.id);
            application.put("resume_id", resume.get("id"));
            server.table("applications").add(application);
            return null;
        });
        server.on("/job/Resume/existResume", req -> {
            Map<String, Object> resume = resumeOf(server, str(req.user().id));
            return row("job_id", resume == null ? "" : str(resume.get("id")));
        });
        server.on("/job/Resume/addResume", req -> {
            BackendServer.User user = req.user();
            if (resumeOf(server, str(user.id)) != null) {
                throw new BackendServer.ApiError(0, "简历已存在");
            }
            Map<String, Object> resume = row("id", server.nextId());
            resume.put("user_id", user.id);
            fillResume(server, req, resume);
            server.table("resumes").add(resume);
            return row("job_id", str(resume.get("id")));
        });
        server.on("/job/Resume/updateResume", req -> {
            BackendServer.User user = req.user();
            Map<String, Object> resume = server.need("resumes", req.get("job_id"), "简历不存在");
            if (!str(user.id).equals(str(resume.get("user_id")))) {
                throw new BackendServer.ApiError(0, "简历不存在");
            }
            fillResume(server, req, resume);
            return row("id", str(resume.get("id")));
        });
        server.on("/job/Resume/mineResume", req -> {
            req.user();
            return server.need("resumes", req.get("job_id"), "简历不存在");
        });
    }

    /** Takes the post's fields that were sent (JobParams.toMap leaves out the unset ones). */
    private static void fillJob(BackendServer server, BackendServer.Req req, Map<String, Object> job) {
        req.putSent(job, JOB_TEXTS, JOB_CODES);
        job.put("city_name", OrderingApi.cityName(req.get("job_city_id")));
        job.put("updatetime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    private static Map<String, Object> ownJob(BackendServer server, BackendServer.Req req) {
        BackendServer.User user = req.user();
        Map<String, Object> job = server.need("recruitments", req.get("id"), "招聘信息不存在");
        if (!str(user.id).equals(str(job.get("uid")))) {
            throw new BackendServer.ApiError(0, "招聘信息不存在");
        }
        return job;
    }

    /** Posts of the asked pay type, in the asked city and position when those are given. */
    private static List<Map<String, Object>> jobs(BackendServer server, BackendServer.Req req) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> job : server.table("recruitments")) {
            if (req.get("job_price_type").equals(str(job.get("job_price_type")))
                    && (req.get("job_city_id").isEmpty() || req.get("job_city_id").equals(str(job.get("job_city_id"))))
                    && (req.get("job_name").isEmpty() || str(job.get("job_name")).contains(req.get("job_name")))) {
                found.add(job);
            }
        }
        return found;
    }

    /** The resumes of those who applied for the post, newest first. */
    private static List<Map<String, Object>> applicants(BackendServer server, String jobId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> application : server.table("applications")) {
            if (jobId.equals(str(application.get("job_id")))) {
                list.add(0, server.need("resumes", str(application.get("resume_id")), "简历不存在"));
            }
        }
        return list;
    }

    private static Map<String, Object> application(BackendServer server, String jobId, String uid) {
        for (Map<String, Object> application : server.table("applications")) {
            if (jobId.equals(str(application.get("job_id"))) && uid.equals(str(application.get("uid")))) {
                return application;
            }
        }
        return null;
    }

    private static Map<String, Object> resumeOf(BackendServer server, String uid) {
        for (Map<String, Object> resume : server.table("resumes")) {
            if (uid.equals(str(resume.get("user_id")))) {
                return resume;
            }
        }
        return null;
    }

    /** Keeps what ResumeParams sends, under the names MyResumeBean reads, with the texts for the codes. */
    private static void fillResume(BackendServer server, BackendServer.Req req, Map<String, Object> resume) {
        resume.put("resume_name", req.get("resume_name"));
        resume.put("avatar", req.get("avatar"));
        resume.put("resume_position", req.get("resume_position"));
        resume.put("birthday", req.get("birthday"));
        resume.put("desc", req.get("description"));
        resume.put("tags", req.get("tags"));
        resume.put("resume_city_code", req.get("resume_city_code"));
        resume.put("job_city", OrderingApi.cityName(req.get("resume_city_code")));
        int year = req.getInt("job_year", 0);
        int status = req.getInt("resume_status", 0);
        resume.put("job_year", year);
        resume.put("work_year_content", year >= 1 && year <= YEARS.size() ? YEARS.get(year - 1) : "");
        resume.put("work_status", status);
        resume.put("work_content", status >= 1 && status <= STATES.size() ? STATES.get(status - 1) : "");
        int born = req.get("birthday").length() >= 4 ? Integer.parseInt(req.get("birthday").substring(0, 4)) : 0;
        resume.put("age", born == 0 ? 0 : Calendar.getInstance().get(Calendar.YEAR) - born);
    }
}
