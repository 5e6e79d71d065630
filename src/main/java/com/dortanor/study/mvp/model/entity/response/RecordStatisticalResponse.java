/*
 * Gson target whose list holds one Listbean per row; all three row fields arrive as display
 * strings.
 */
package com.dortanor.study.mvp.model.entity.response;

import java.util.List;

/**
 * Study statistics report. The callers read only its rows, through Listbean.
 */
public class RecordStatisticalResponse {

    private List<Listbean> list;

    public List<Listbean> getList() {
        return list;
    }

    public static class Listbean {

        private String name;
        /**
         * percent is kept as the text sent; nothing here parses it to a number.
         */
        private String percent;
        private String study_time_text;

        public String getName() {
            return name;
        }

        public String getPercent() {
            return percent;
        }

        public String getStudy_time_text() {
            return study_time_text;
        }
    }
}
