/*
 * Holds a response envelope made of a boxed code, a message and a DataBean payload. DataBean
 * gathers a state value, a version string, two cn and en text pairs and five lists, each with its
 * own nested element type. The music, device and phone element types share one field layout, and
 * each of them nests a further type that repeats the same four scalar fields. No field carries
 * @SerializedName, so a reflective mapper such as Gson matches JSON keys to these exact field
 * names, and renaming a field changes the key it binds to.
 */
package com.th.common.bean;

import java.util.List;

public class AppModelBean {

    /**
     * This is a boxed Integer, not an int, so it stays null when not set, and unboxing it to int
     * in that case throws NullPointerException.
     */
    private Integer code;
    /**
     * Every payload value is reached through this reference, which is null until it is set.
     * Callers must check it before reading any DataBean getter.
     */
    private DataBean data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Payload container with no logic. Each list field is null when not set, which differs from an
     * empty list, so code that loops over getDeviceList, getMusicList and the others must check
     * for null first.
     */
    public static class DataBean {
        /**
         * Boxed like code, so null means the value was not set, while 0 is a real value.
         */
        private Integer modelState;
        /**
         * privacyPolicy and userAgreement share the PrivacyPolicyBean type, so both hold the same
         * cn and en pair, and any change to that type affects both fields.
         */
        private PrivacyPolicyBean privacyPolicy;
        private PrivacyPolicyBean userAgreement;
        private String versionNumber;
        /**
         * The element type DeviceListBean repeats the fields of MusicListBean and PhoneListBean.
         * The three are separate classes with no common base, so they cannot be assigned to one
         * another.
         */
        private List<DeviceListBean> deviceList;
        private List<DiyListQoListBean> diyListQoList;
        private List<ModelListQoListBean> modelListQoList;
        private List<MusicListBean> musicList;
        private List<PhoneListBean> phoneList;

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this bean's contents. The other list getters work the same way.
         */
        public List<DeviceListBean> getDeviceList() {
            return deviceList;
        }

        public List<DiyListQoListBean> getDiyListQoList() {
            return diyListQoList;
        }

        public List<ModelListQoListBean> getModelListQoList() {
            return modelListQoList;
        }

        public Integer getModelState() {
            return modelState;
        }

        public List<MusicListBean> getMusicList() {
            return musicList;
        }

        public List<PhoneListBean> getPhoneList() {
            return phoneList;
        }

        public PrivacyPolicyBean getPrivacyPolicy() {
            return privacyPolicy;
        }

        public PrivacyPolicyBean getUserAgreement() {
            return userAgreement;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        /**
         * Stores the given reference without copying it, so later changes the caller makes to that
         * list show through getDeviceList. The other setters likewise keep whatever object they
         * are given.
         */
        public void setDeviceList(List<DeviceListBean> deviceList) {
            this.deviceList = deviceList;
        }

        public void setDiyListQoList(List<DiyListQoListBean> diyListQoList) {
            this.diyListQoList = diyListQoList;
        }

        public void setModelListQoList(List<ModelListQoListBean> modelListQoList) {
            this.modelListQoList = modelListQoList;
        }

        public void setModelState(Integer modelState) {
            this.modelState = modelState;
        }

        public void setMusicList(List<MusicListBean> musicList) {
            this.musicList = musicList;
        }

        public void setPhoneList(List<PhoneListBean> phoneList) {
            this.phoneList = phoneList;
        }

        public void setPrivacyPolicy(PrivacyPolicyBean privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public void setUserAgreement(PrivacyPolicyBean userAgreement) {
            this.userAgreement = userAgreement;
        }

        public void setVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }
        /**
         * Holds a two-string pair with no logic. Either string can be null on its own, and nothing
         * here chooses between cn and en.
         */
        public static class PrivacyPolicyBean {
            private String cn;
            private String en;

            public String getCn() {
                return cn;
            }

            public String getEn() {
                return en;
            }

            public void setCn(String cn) {
                this.cn = cn;
            }

            public void setEn(String en) {
                this.en = en;
            }
        }

        /**
         * One entry of diyListQoList. diyId and diyNumber are boxed and may be null, and unboxing
         * a null one throws NullPointerException.
         */
        public static class DiyListQoListBean {
            /**
             * Nested object holding four strings. It is null when not set, so reading its fields
             * needs a check on this reference first.
             */
            private DiyDirectionMapBean diyDirectionMap;
            private String diyIcon;
            private Integer diyId;
            private String diyName;
            private Integer diyNumber;
            /**
             * Typed as String, not as a number. If entries are ordered by this field as text, "10"
             * sorts before "9", so numeric ordering needs parsing first.
             */
            private String diyOrder;

            public DiyDirectionMapBean getDiyDirectionMap() {
                return diyDirectionMap;
            }

            public String getDiyIcon() {
                return diyIcon;
            }

            public Integer getDiyId() {
                return diyId;
            }

            public String getDiyName() {
                return diyName;
            }

            public Integer getDiyNumber() {
                return diyNumber;
            }

            public String getDiyOrder() {
                return diyOrder;
            }

            public void setDiyDirectionMap(DiyDirectionMapBean diyDirectionMap) {
                this.diyDirectionMap = diyDirectionMap;
            }

            public void setDiyIcon(String diyIcon) {
                this.diyIcon = diyIcon;
            }

            public void setDiyId(Integer diyId) {
                this.diyId = diyId;
            }

            public void setDiyName(String diyName) {
                this.diyName = diyName;
            }

            public void setDiyNumber(Integer diyNumber) {
                this.diyNumber = diyNumber;
            }

            public void setDiyOrder(String diyOrder) {
                this.diyOrder = diyOrder;
            }

            /**
             * Four independent String fields with plain accessors. No field depends on another,
             * and none is checked or converted.
             */
            public static class DiyDirectionMapBean {
                private String diyExtroversion;
                private String diyForward;
                private String diyIntrovert;
                private String diyReverse;

                public String getDiyExtroversion() {
                    return diyExtroversion;
                }

                public String getDiyForward() {
                    return diyForward;
                }

                public String getDiyIntrovert() {
                    return diyIntrovert;
                }

                public String getDiyReverse() {
                    return diyReverse;
                }

                public void setDiyExtroversion(String diyExtroversion) {
                    this.diyExtroversion = diyExtroversion;
                }

                public void setDiyForward(String diyForward) {
                    this.diyForward = diyForward;
                }

                public void setDiyIntrovert(String diyIntrovert) {
                    this.diyIntrovert = diyIntrovert;
                }

                public void setDiyReverse(String diyReverse) {
                    this.diyReverse = diyReverse;
                }
            }
        }

        /**
         * Element type of musicList. Its four scalar fields repeat inside
         * RhythmModelDirectionBean, and each instance holds a list of that type. Nesting goes only
         * one level deep, because the inner type has no list of its own.
         */
        public static class MusicListBean {
            private Integer rhythmId;
            private String rhythmName;
            private String rhythmOrder;
            private Integer rhythmType;
            /**
             * Null when not set, which differs from an empty list. The getter returns this same
             * list object.
             */
            private List<RhythmModelDirectionBean> rhythmModelDirection;

            public Integer getRhythmId() {
                return rhythmId;
            }

            public List<RhythmModelDirectionBean> getRhythmModelDirection() {
                return rhythmModelDirection;
            }

            public String getRhythmName() {
                return rhythmName;
            }

            public String getRhythmOrder() {
                return rhythmOrder;
            }

            public Integer getRhythmType() {
                return rhythmType;
            }

            public void setRhythmId(Integer rhythmId) {
                this.rhythmId = rhythmId;
            }

            public void setRhythmModelDirection(List<RhythmModelDirectionBean> rhythmModelDirection) {
                this.rhythmModelDirection = rhythmModelDirection;
            }

            public void setRhythmName(String rhythmName) {
                this.rhythmName = rhythmName;
            }

            public void setRhythmOrder(String rhythmOrder) {
                this.rhythmOrder = rhythmOrder;
            }

            public void setRhythmType(Integer rhythmType) {
                this.rhythmType = rhythmType;
            }

            /**
             * Has the same four fields as the enclosing MusicListBean but is a separate class. It
             * is also distinct from the same-named classes inside DeviceListBean and
             * PhoneListBean, so code must name it MusicListBean.RhythmModelDirectionBean to select
             * this one.
             */
            public static class RhythmModelDirectionBean {
                private Integer rhythmId;
                private String rhythmName;
                private String rhythmOrder;
                private Integer rhythmType;

                public Integer getRhythmId() {
                    return rhythmId;
                }

                public String getRhythmName() {
                    return rhythmName;
                }

                public String getRhythmOrder() {
                    return rhythmOrder;
                }

                public Integer getRhythmType() {
                    return rhythmType;
                }

                public void setRhythmId(Integer rhythmId) {
                    this.rhythmId = rhythmId;
                }

                public void setRhythmName(String rhythmName) {
                    this.rhythmName = rhythmName;
                }

                public void setRhythmOrder(String rhythmOrder) {
                    this.rhythmOrder = rhythmOrder;
                }

                public void setRhythmType(Integer rhythmType) {
                    this.rhythmType = rhythmType;
                }
            }
        }

        /**
         * Element type of deviceList, with the same layout as MusicListBean. With no shared base
         * type, a change meant for all three list types has to be repeated in each class.
         */
        public static class DeviceListBean {
            private Integer rhythmId;
            private String rhythmName;
            private String rhythmOrder;
            private Integer rhythmType;
            /**
             * Typed to DeviceListBean.RhythmModelDirectionBean. A list built for MusicListBean or
             * PhoneListBean therefore cannot be passed to setRhythmModelDirection here without
             * converting each element.
             */
            private List<RhythmModelDirectionBean> rhythmModelDirection;

            public Integer getRhythmId() {
                return rhythmId;
            }

            public List<RhythmModelDirectionBean> getRhythmModelDirection() {
                return rhythmModelDirection;
            }

            public String getRhythmName() {
                return rhythmName;
            }

            public String getRhythmOrder() {
                return rhythmOrder;
            }

            public Integer getRhythmType() {
                return rhythmType;
            }

            public void setRhythmId(Integer rhythmId) {
                this.rhythmId = rhythmId;
            }

            public void setRhythmModelDirection(List<RhythmModelDirectionBean> rhythmModelDirection) {
                this.rhythmModelDirection = rhythmModelDirection;
            }

            public void setRhythmName(String rhythmName) {
                this.rhythmName = rhythmName;
            }

            public void setRhythmOrder(String rhythmOrder) {
                this.rhythmOrder = rhythmOrder;
            }

            public void setRhythmType(Integer rhythmType) {
                this.rhythmType = rhythmType;
            }

            /**
             * Holds the four scalar fields of one inner entry. rhythmId and rhythmType are boxed
             * and may be null, and the two strings may be null as well.
             */
            public static class RhythmModelDirectionBean {
                private Integer rhythmId;
                private String rhythmName;
                private String rhythmOrder;
                private Integer rhythmType;

                public Integer getRhythmId() {
                    return rhythmId;
                }

                public String getRhythmName() {
                    return rhythmName;
                }

                public String getRhythmOrder() {
                    return rhythmOrder;
                }

                public Integer getRhythmType() {
                    return rhythmType;
                }

                public void setRhythmId(Integer rhythmId) {
                    this.rhythmId = rhythmId;
                }

                public void setRhythmName(String rhythmName) {
                    this.rhythmName = rhythmName;
                }

                public void setRhythmOrder(String rhythmOrder) {
                    this.rhythmOrder = rhythmOrder;
                }

                public void setRhythmType(Integer rhythmType) {
                    this.rhythmType = rhythmType;
                }
            }
        }

        /**
         * Element type of phoneList, with the same fields and one-level nesting as MusicListBean
         * and DeviceListBean.
         */
        public static class PhoneListBean {
            private Integer rhythmId;
            private String rhythmName;
            private String rhythmOrder;
            private Integer rhythmType;
            private List<RhythmModelDirectionBean> rhythmModelDirection;

            public Integer getRhythmId() {
                return rhythmId;
            }

            public List<RhythmModelDirectionBean> getRhythmModelDirection() {
                return rhythmModelDirection;
            }

            public String getRhythmName() {
                return rhythmName;
            }

            public String getRhythmOrder() {
                return rhythmOrder;
            }

            public Integer getRhythmType() {
                return rhythmType;
            }

            public void setRhythmId(Integer rhythmId) {
                this.rhythmId = rhythmId;
            }

            public void setRhythmModelDirection(List<RhythmModelDirectionBean> rhythmModelDirection) {
                this.rhythmModelDirection = rhythmModelDirection;
            }

            public void setRhythmName(String rhythmName) {
                this.rhythmName = rhythmName;
            }

            public void setRhythmOrder(String rhythmOrder) {
                this.rhythmOrder = rhythmOrder;
            }

            public void setRhythmType(Integer rhythmType) {
                this.rhythmType = rhythmType;
            }

            /**
             * Inner entry type used only by PhoneListBean, apart from the matching classes inside
             * MusicListBean and DeviceListBean.
             */
            public static class RhythmModelDirectionBean {
                private Integer rhythmId;
                private String rhythmName;
                private String rhythmOrder;
                private Integer rhythmType;

                public Integer getRhythmId() {
                    return rhythmId;
                }

                public String getRhythmName() {
                    return rhythmName;
                }

                public String getRhythmOrder() {
                    return rhythmOrder;
                }

                public Integer getRhythmType() {
                    return rhythmType;
                }

                public void setRhythmId(Integer rhythmId) {
                    this.rhythmId = rhythmId;
                }

                public void setRhythmName(String rhythmName) {
                    this.rhythmName = rhythmName;
                }

                public void setRhythmOrder(String rhythmOrder) {
                    this.rhythmOrder = rhythmOrder;
                }

                public void setRhythmType(Integer rhythmType) {
                    this.rhythmType = rhythmType;
                }
            }
        }

        /**
         * Element type of modelListQoList: a group with a boxed id, a name and a time string, plus
         * its modelQos entries. modelClassTime is kept as a String and is not parsed here.
         */
        public static class ModelListQoListBean {
            private Integer modelClassId;
            private String modelClassName;
            private String modelClassTime;
            /**
             * Null when not set, which differs from an empty list. The getter and setter pass this
             * same reference through without copying.
             */
            private List<ModelQosBean> modelQos;

            public Integer getModelClassId() {
                return modelClassId;
            }

            public String getModelClassName() {
                return modelClassName;
            }

            public String getModelClassTime() {
                return modelClassTime;
            }

            public List<ModelQosBean> getModelQos() {
                return modelQos;
            }

            public void setModelClassId(Integer modelClassId) {
                this.modelClassId = modelClassId;
            }

            public void setModelClassName(String modelClassName) {
                this.modelClassName = modelClassName;
            }

            public void setModelClassTime(String modelClassTime) {
                this.modelClassTime = modelClassTime;
            }

            public void setModelQos(List<ModelQosBean> modelQos) {
                this.modelQos = modelQos;
            }

            /**
             * Leaf entry of the model list, holding a gif value, an icon string, an id, a name and
             * an order string, with no logic.
             */
            public static class ModelQosBean {
                /**
                 * modelGif is a primitive int, while modelId is boxed. An absent modelGif reads as
                 * 0 and cannot be told apart from an explicit 0, whereas an absent modelId reads
                 * as null.
                 */
                private int modelGif;
                private String modelIcon;
                private Integer modelId;
                private String modelName;
                private String modelOrder;

                /**
                 * Never null, unlike getModelId, because the field is a primitive.
                 */
                public int getModelGif() {
                    return modelGif;
                }

                public String getModelIcon() {
                    return modelIcon;
                }

                /**
                 * Unboxing this result to int throws NullPointerException when modelId was never
                 * set.
                 */
                public Integer getModelId() {
                    return modelId;
                }

                public String getModelName() {
                    return modelName;
                }

                public String getModelOrder() {
                    return modelOrder;
                }

                public void setModelGif(int modelGif) {
                    this.modelGif = modelGif;
                }

                public void setModelIcon(String modelIcon) {
                    this.modelIcon = modelIcon;
                }

                public void setModelId(Integer modelId) {
                    this.modelId = modelId;
                }

                public void setModelName(String modelName) {
                    this.modelName = modelName;
                }

                public void setModelOrder(String modelOrder) {
                    this.modelOrder = modelOrder;
                }
            }
        }
    }
}
