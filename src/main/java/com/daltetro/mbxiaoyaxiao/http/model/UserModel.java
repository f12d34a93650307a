package com.daltetro.mbxiaoyaxiao.http.model;

/** Reply of login, register and user/get_info; no caller reads its fields, so it holds none. */
public class UserModel {
}
