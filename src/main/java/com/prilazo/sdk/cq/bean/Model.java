/*
 * Maps one model entry to the xUtils database table Model, with a model string tied to a big and a
 * small level.
 */
package com.prilazo.sdk.cq.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**这是保存数据,模组的信息*/
@Table(name="Model")
public class Model {
	/**
	 * The integer id is the key column.
	 */
	@Column(isId = true, name = "id")
	private int id;
	@Column(name = "model")
	private String model;
	@Column(name = "bigLeavel")
	private String bigLeavel;
	@Column(name = "smallLeavel")
	private String smallLeavel;
	
	public String getBigLeavel() {
		return bigLeavel;
	}
	public void setBigLeavel(String bigLeavel) {
		this.bigLeavel = bigLeavel;
	}
	public String getSmallLeavel() {
		return smallLeavel;
	}
	public void setSmallLeavel(String smallLeavel) {
		this.smallLeavel = smallLeavel;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	
}
