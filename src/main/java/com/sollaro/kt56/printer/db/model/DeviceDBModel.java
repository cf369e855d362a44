package com.sollaro.kt56.printer.db.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 已绑定的打印机：每个类型（普通/标签）保存最后连接的设备
 */
@Entity
public class DeviceDBModel {

    @Id
    private Long id;
    private String name;
    private String address;
    private int type;

    @Generated
    public DeviceDBModel(Long id, String name, String address, int type) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.type = type;
    }

    @Generated
    public DeviceDBModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
