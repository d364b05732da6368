/*
 * Maps one download record to the xUtils database table Down. Each field is stored as a string
 * column, keyed by level.
 */
package com.prilazo.sdk.cq.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**这是保存数据,介绍数据*/
@Table(name="Down")
public class Down {
	@Column(name = "size")
	private String size;
	@Column(name = "currentSize")
	private String currentSize;
	/**
	 * leavel is the primary key, so each level has at most one record.
	 */
	@Column(isId = true,name = "leavel")
	private String leavel;
	/**
	 * The column is named idDownSuccess even though the field is isDownSuccess, so queries by
	 * column name must use idDownSuccess.
	 */
	@Column(name = "idDownSuccess")
	private String isDownSuccess;
	@Column(name = "isSaveSuccess")
	private String isSaveSuccess;
	
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public String getCurrentSize() {
		return currentSize;
	}
	public void setCurrentSize(String currentSize) {
		this.currentSize = currentSize;
	}
	public String getLeavel() {
		return leavel;
	}
	public void setLeavel(String leavel) {
		this.leavel = leavel;
	}
	public String getIsDownSuccess() {
		return isDownSuccess;
	}
	public void setIsDownSuccess(String isDownSuccess) {
		this.isDownSuccess = isDownSuccess;
	}
	public String getIsSaveSuccess() {
		return isSaveSuccess;
	}
	public void setIsSaveSuccess(String isSaveSuccess) {
		this.isSaveSuccess = isSaveSuccess;
	}
	
	

}
