/*
 * Describes one order in full. An outer wrapper holds a single detail object carrying prices as
 * strings, ids and several int mode codes, coordinates as text, timing fields, people and company
 * names, an invoice block and a list of worker avatars. The accessors only store and return
 * values, and nothing is computed, validated or kept in step between fields. The invoice block and
 * its address implement Serializable, while the detail object and the wrapper do not, so only the
 * invoice part can go through Java serialization by itself.
 */
package com.io.excavating.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only a holder for order_detail; because it is not Serializable, passing the whole order through
 * Java serialization fails at this level.
 */
public class OrderDetailsBean {

    /**
     * Null until set, so reading any detail field needs a null check on getOrder_detail first.
     */
    private OrderDetailBean order_detail;

    public OrderDetailBean getOrder_detail() {
        return order_detail;
    }

    /**
     * Stores the passed object itself, so later edits to it show through getOrder_detail.
     */
    public void setOrder_detail(OrderDetailBean order_detail) {
        this.order_detail = order_detail;
    }

    /**
     * A static nested class with thirty-four independent fields. Unset ints read as 0 and unset
     * strings as null, so display code cannot tell an absent int from a real 0.
     */
    public static class OrderDetailBean {

        /**
         * All money fields here (actual, earnest, rental, total and transport) are strings. The
         * class never adds them up or checks that the total matches the parts, so any such
         * arithmetic must parse each value first.
         */
        private String actual_price;
        private String avatar;
        private String cate_name;
        private String company_name;
        /**
         * detail_address is one string kept beside the latitude and longitude, and nothing checks
         * that they describe the same place.
         */
        private String detail_address;
        private String earnest_money;
        /**
         * id and invoice_id are separate ints, and invoice_id is not tied to invoice_info, which
         * can be null even when invoice_id is non-zero.
         */
        private int id;
        private int invoice_id;
        /**
         * Latitude and longitude are text, so map or distance code must parse them and handle null
         * when they are unset.
         */
        private String latitude;
        private String longitude;
        /**
         * new_order_status is an int with no range checks, and this class attaches no meaning to
         * its values.
         */
        private int new_order_status;
        /**
         * number is an int that defaults to 0, with no range check.
         */
        private int number;
        /**
         * oil_model, pay_model, payment_model, work_model and work_shift are each plain int codes
         * that read as 0 when never set. pay_model and payment_model are separate fields, and
         * nothing keeps them related.
         */
        private int oil_model;
        /**
         * open_time, order_time and the work start and end times are strings, unlike the long
         * times in InvoicedOrderBean, so comparing them needs parsing.
         */
        private String open_time;
        /**
         * order_time is separate from open_time, and the class never orders or checks them against
         * each other.
         */
        private String order_time;
        private int pay_model;
        private int payment_model;
        private String project_name;
        private String real_name;
        /**
         * remark is free text and is null when unset.
         */
        private String remark;
        private String rental_price;
        /**
         * special_type_name is a string separate from type_name, and the two are set
         * independently.
         */
        private String special_type_name;
        private String total_price;
        private String transport_price;
        private int type;
        private String type_name;
        /**
         * uid is an int here, while LoginMessageBean keeps uid as a string, so matching the two
         * needs a conversion.
         */
        private int uid;
        /**
         * work_duration is stored text, not derived from the start and end times, so it can
         * disagree with them.
         */
        private String work_duration;
        private String work_end_time;
        private int work_model;
        private int work_shift;
        private String work_start_time;
        /**
         * Can be null; it holds the invoice data attached to this order and is the only
         * Serializable branch of the detail object.
         */
        private InvoiceInfoBean invoice_info;
        /**
         * Null until set, and each entry carries only an avatar string.
         */
        private List<WorkUserListBean> work_user_list;

        public String getActual_price() {
            return actual_price;
        }

        public void setActual_price(String actual_price) {
            this.actual_price = actual_price;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public String getEarnest_money() {
            return earnest_money;
        }

        public void setEarnest_money(String earnest_money) {
            this.earnest_money = earnest_money;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInvoice_id() {
            return invoice_id;
        }

        public void setInvoice_id(int invoice_id) {
            this.invoice_id = invoice_id;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public int getNew_order_status() {
            return new_order_status;
        }

        public void setNew_order_status(int new_order_status) {
            this.new_order_status = new_order_status;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getOil_model() {
            return oil_model;
        }

        public void setOil_model(int oil_model) {
            this.oil_model = oil_model;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public int getPay_model() {
            return pay_model;
        }

        public void setPay_model(int pay_model) {
            this.pay_model = pay_model;
        }

        public int getPayment_model() {
            return payment_model;
        }

        public void setPayment_model(int payment_model) {
            this.payment_model = payment_model;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRental_price() {
            return rental_price;
        }

        public void setRental_price(String rental_price) {
            this.rental_price = rental_price;
        }

        public String getSpecial_type_name() {
            return special_type_name;
        }

        public void setSpecial_type_name(String special_type_name) {
            this.special_type_name = special_type_name;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getTransport_price() {
            return transport_price;
        }

        public void setTransport_price(String transport_price) {
            this.transport_price = transport_price;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getWork_duration() {
            return work_duration;
        }

        public void setWork_duration(String work_duration) {
            this.work_duration = work_duration;
        }

        public String getWork_end_time() {
            return work_end_time;
        }

        public void setWork_end_time(String work_end_time) {
            this.work_end_time = work_end_time;
        }

        public int getWork_model() {
            return work_model;
        }

        public void setWork_model(int work_model) {
            this.work_model = work_model;
        }

        public int getWork_shift() {
            return work_shift;
        }

        public void setWork_shift(int work_shift) {
            this.work_shift = work_shift;
        }

        public String getWork_start_time() {
            return work_start_time;
        }

        public void setWork_start_time(String work_start_time) {
            this.work_start_time = work_start_time;
        }

        public InvoiceInfoBean getInvoice_info() {
            return invoice_info;
        }

        public void setInvoice_info(InvoiceInfoBean invoice_info) {
            this.invoice_info = invoice_info;
        }

        /**
         * Returns the stored list itself, so callers that add or remove entries change this bean's
         * list.
         */
        public List<WorkUserListBean> getWork_user_list() {
            return work_user_list;
        }

        public void setWork_user_list(List<WorkUserListBean> work_user_list) {
            this.work_user_list = work_user_list;
        }

        /**
         * It declares no serialVersionUID, so Java derives one from the class's members, and
         * changing them breaks reading instances written earlier. Every field is a String, an int
         * or the Serializable address class, so writing it needs nothing extra.
         */
        public static class InvoiceInfoBean implements Serializable {

            /**
             * The bank and company contact fields are plain strings with no format checks.
             */
            private String bank_account;
            private String bank_name;
            private String company_address;
            private String company_phone;
            private String email;
            /**
             * kind, style, type and user_type are plain int codes that read as 0 when unset, and
             * the class gives them no meaning.
             */
            private int kind;
            private String remark;
            private int style;
            /**
             * The tax number is text, so leading zeros and letters are kept as given.
             */
            private String taxes_number;
            private String title;
            private int type;
            private int user_type;
            /**
             * Can be null. Its type must stay Serializable, or writing an invoice that has an
             * address throws NotSerializableException.
             */
            private AddressInfoBean address_info;

            public String getBank_account() {
                return bank_account;
            }

            public void setBank_account(String bank_account) {
                this.bank_account = bank_account;
            }

            public String getBank_name() {
                return bank_name;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public String getCompany_address() {
                return company_address;
            }

            public void setCompany_address(String company_address) {
                this.company_address = company_address;
            }

            public String getCompany_phone() {
                return company_phone;
            }

            public void setCompany_phone(String company_phone) {
                this.company_phone = company_phone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public int getKind() {
                return kind;
            }

            public void setKind(int kind) {
                this.kind = kind;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getStyle() {
                return style;
            }

            public void setStyle(int style) {
                this.style = style;
            }

            public String getTaxes_number() {
                return taxes_number;
            }

            public void setTaxes_number(String taxes_number) {
                this.taxes_number = taxes_number;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            /**
             * Returns the stored address object rather than a copy, so edits made through it
             * change this invoice.
             */
            public AddressInfoBean getAddress_info() {
                return address_info;
            }

            public void setAddress_info(AddressInfoBean address_info) {
                this.address_info = address_info;
            }

            /**
             * Has the same fields as the address class in InvoicesListBean, a name, a mobile and
             * four place parts, but it is a distinct type. An instance of one cannot be assigned
             * to the other, so copying between them needs field-by-field code.
             */
            public static class AddressInfoBean implements Serializable {

                private String city_name;
                private String county_name;
                /**
                 * mobile and name are stored as given, with no format checks.
                 */
                private String mobile;
                private String name;
                private String province_name;
                private String street;

                public String getCity_name() {
                    return city_name;
                }

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public String getCounty_name() {
                    return county_name;
                }

                public void setCounty_name(String county_name) {
                    this.county_name = county_name;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getProvince_name() {
                    return province_name;
                }

                public void setProvince_name(String province_name) {
                    this.province_name = province_name;
                }

                public String getStreet() {
                    return street;
                }

                public void setStreet(String street) {
                    this.street = street;
                }
            }
        }

        /**
         * Not Serializable, unlike the invoice classes beside it, and it holds only an avatar
         * string.
         */
        public static class WorkUserListBean {

            /**
             * Null until set, and the class neither checks nor loads it.
             */
            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
