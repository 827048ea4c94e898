/*
 * Turns an employee-list response into a list of UserModel objects, one per login record. It
 * delegates to a shared BaseCloudRecordModelMapper subclass that copies only the code, name, right
 * list and not-subject list.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.login.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.EmpLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login.LoginRecord;

import java.util.List;

public class EmpLstMapper
{
    /**
     * Returns an empty list when the base mapper's data-records precondition fails.
     */
    public static List<UserModel> transform(EmpLstResponse response)
    {
        return sCloudMapper.transform(response);
    }

    /**
     * One instance is shared by every call; it has no fields, so no state carries from one call to
     * the next.
     */
    private static final CloudMapper sCloudMapper = new CloudMapper();

    private static final class CloudMapper extends BaseCloudRecordModelMapper<EmpLstResponse, LoginRecord, UserModel>
    {

        @Override
        public UserModel transform(LoginRecord record)
        {
            UserModel userModel = new UserModel();

            // A null record still yields an empty UserModel rather than null, so the output list
            // keeps one entry per input record.
            if (null != record) {
                userModel.setEmpCode(record.getEmpCode());
                userModel.setEmpName(record.getEmpName());
                userModel.setRightIdList(record.getRightIDLst());
                userModel.setNotSubjectList(record.getNotSubjectList());
            }

            return userModel;
        }
    }

}
