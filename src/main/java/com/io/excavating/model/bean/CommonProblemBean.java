/*
 * Holds FAQ content as a two-level list: categories, each with a name and its own list of question
 * and answer pairs. All lists and strings stay null until their setters run, and the getters
 * return the stored references.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class CommonProblemBean {

    private List<FaqCateListBean> faq_cate_list;

    public List<FaqCateListBean> getFaq_cate_list() {
        return faq_cate_list;
    }

    public void setFaq_cate_list(List<FaqCateListBean> faq_cate_list) {
        this.faq_cate_list = faq_cate_list;
    }

    public static class FaqCateListBean {

        private String name;
        private List<FaqListBean> faq_list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<FaqListBean> getFaq_list() {
            return faq_list;
        }

        public void setFaq_list(List<FaqListBean> faq_list) {
            this.faq_list = faq_list;
        }

        /**
         * Static nested, so a FaqListBean can be created without a category instance; it holds one
         * question and its answer as plain strings.
         */
        public static class FaqListBean {

            private String answer;
            private String question;

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }
        }
    }
}
