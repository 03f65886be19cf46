/*
 * Mutable holder for the outcome of an upstream business call: errResult describes a failure and
 * result holds the reply text on success; nothing here stops both from being set.
 */
package com.elnera.message.provider;

import com.elnera.message.context.ErrResult;

/**
 * 上行消息同步调用结果.
 */
public class UpMesServiceReturnImpl implements UpMesServiceReturn {
	
    /**
     * Needed because UpMesServiceReturn extends Serializable; a fixed id keeps serialized results
     * compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 5799493711022582454L;
 
    private ErrResult   errResult;      // 处理失败相关信息

    private String      result;         // 处理成功后的报文结果

    @Override
    public ErrResult getErrResult() {
        return errResult;
    }

    @Override
    public String getResult() {
        return result;
    }
    

    public void setErrResult(ErrResult errResult) {
        this.errResult = errResult;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
