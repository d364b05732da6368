/*
 * Maps one level's resource entries to the xUtils database table Leavel. Each field is a string
 * column with the same name as the field. bigLeavel and smallLeavel sit beside the resource
 * entries jian, wait, chui, bu, tiaodou and jiangli.
 */
package com.prilazo.sdk.cq.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**这是保存配置表的全部资源*/
@Table(name="Leavel")
public class Leavel {
	@Column(name = "jian")
	private String jian;
	@Column(name = "wait")
	private String wait;
	@Column(name = "chui")
	private String chui;
	@Column(name = "bu")
	private String bu;
	@Column(name = "tiaodou")
	private String tiaodou;
	@Column(name = "jiangli")
	private String jiangli;
	/**
	 * id is the primary key, so saving a row with an existing id targets that same record.
	 */
	@Column(isId = true,name = "id")
	private String id;
	/**
	 * Stored as a string, so any ordering of levels by these columns is textual, not numeric.
	 */
	@Column(name = "bigLeavel")
	private String bigLeavel;
	@Column(name = "smallLeavel")
	private String smallLeavel;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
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
	
	public String getJian() {
		return jian;
	}
	public void setJian(String jian) {
		this.jian = jian;
	}
	public String getChui() {
		return chui;
	}
	public void setChui(String chui) {
		this.chui = chui;
	}
	public String getBu() {
		return bu;
	}
	public void setBu(String bu) {
		this.bu = bu;
	}
	public String getTiaodou() {
		return tiaodou;
	}
	public void setTiaodou(String tiaodou) {
		this.tiaodou = tiaodou;
	}
	public String getJiangli() {
		return jiangli;
	}
	public void setJiangli(String jiangli) {
		this.jiangli = jiangli;
	}
	
	public String getWait() {
		return wait;
	}
	public void setWait(String wait) {
		this.wait = wait;
	}
}
