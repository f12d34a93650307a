package com.daltetro.mbxiaoyaxiao.http.model;

/** One entry of bill/list; no caller reads its fields, so it holds none. */
public class PeopleHistoryModel {
}
