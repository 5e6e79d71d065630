package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.BaseBean;

import java.util.List;

/**
 * What the user gives up by closing the account: days since sign-up, study totals and the
 * currencies held. Serializable, as it travels in an intent.
 */
public class DelUserResponse extends BaseBean {

    private int register_day;
    private SumStudybean sum_study;
    /**
     * Null when the key is absent. Check it before listing the currencies held.
     */
    private List<GoodsCurrencybean> goods_currency;

    public int getRegister_day() {
        return register_day;
    }

    public SumStudybean getSum_study() {
        return sum_study;
    }

    public List<GoodsCurrencybean> getGoods_currency() {
        return goods_currency;
    }

    /**
     * The nested beans also extend BaseBean. Otherwise the whole object could not be serialized
     * into the intent.
     */
    public static class SumStudybean extends BaseBean {

        private int count_study_day;
        private int total_study_time;

        public int getCount_study_day() {
            return count_study_day;
        }

        public int getTotal_study_time() {
            return total_study_time;
        }
    }

    public static class GoodsCurrencybean extends BaseBean {

        /**
         * One entry per currency held. number is how much of it the user gives up.
         */
        private String name;
        private int number;

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }
    }
}
