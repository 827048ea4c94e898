/*
 * Gives Gson the concrete records type of the employee list reply: the nested Data fixes
 * BaseRecordsData to List<LoginRecord>, so each record is bound as a LoginRecord.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login.LoginRecord;

import java.util.List;

/**
 * Employee list: data.records holds one LoginRecord per employee.
 */
public class EmpLstResponse extends BaseRecordsResponse<EmpLstResponse.Data> {

    public static class Data extends BaseRecordsData<List<LoginRecord>> {
    }
}
