package com.daltetro.mbxiaoyaxiao.http.model.mesage;

/** Reply of user/get_pop; no caller reads its fields, so it holds none. */
public class MessageModel {
}
