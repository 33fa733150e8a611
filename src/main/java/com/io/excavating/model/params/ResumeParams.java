/*
 * Gathers the values of a resume request through setters and flattens them with toMap into a
 * parameter map, keeping only the values that are non-empty. All values, including birthday, job
 * year and tags, are opaque strings whose format is up to the caller.
 */
package com.io.excavating.model.params;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Request form of a resume (add or update).
 */
public class ResumeParams {
    /**
     * No getters exist; the fields are read only by toMap.
     */
    private String userId;
    private String token;
    private String jobId;
    private String resumeName;
    private String avatar;
    private String jobYear;
    private String resumeStatus;
    private String resumeCityCode;
    private String resumePosition;
    private String birthday;
    private String description;
    private String tags;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setJobYear(String jobYear) {
        this.jobYear = jobYear;
    }

    public void setResumeStatus(String resumeStatus) {
        this.resumeStatus = resumeStatus;
    }

    public void setResumeCityCode(String resumeCityCode) {
        this.resumeCityCode = resumeCityCode;
    }

    public void setResumePosition(String resumePosition) {
        this.resumePosition = resumePosition;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Only the values that are set and not empty are put in, under the server's names; each call
     * builds a new map.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        // Null and "" are both skipped, so an update built with only some setters sends only those
        // keys; e.g. setting just userId, token and description yields a map of three entries.
        if (!TextUtils.isEmpty(userId)) {
            map.put("uid", userId);
        }
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        if (!TextUtils.isEmpty(jobId)) {
            map.put("job_id", jobId);
        }
        if (!TextUtils.isEmpty(resumeName)) {
            map.put("resume_name", resumeName);
        }
        if (!TextUtils.isEmpty(avatar)) {
            map.put("avatar", avatar);
        }
        if (!TextUtils.isEmpty(jobYear)) {
            map.put("job_year", jobYear);
        }
        if (!TextUtils.isEmpty(resumeStatus)) {
            map.put("resume_status", resumeStatus);
        }
        if (!TextUtils.isEmpty(resumeCityCode)) {
            // Keys follow the field names in snake case, e.g. resumeCityCode to resume_city_code;
            // userId alone becomes uid.
            map.put("resume_city_code", resumeCityCode);
        }
        if (!TextUtils.isEmpty(resumePosition)) {
            map.put("resume_position", resumePosition);
        }
        if (!TextUtils.isEmpty(birthday)) {
            map.put("birthday", birthday);
        }
        if (!TextUtils.isEmpty(description)) {
            map.put("description", description);
        }
        if (!TextUtils.isEmpty(tags)) {
            // tags goes out as one string; nothing here splits it into separate tags.
            map.put("tags", tags);
        }
        return map;
    }
}
