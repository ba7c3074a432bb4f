package com.dratania.lsps.human.ejb;

import com.dratania.lsps.human.TodoService;

import javax.ejb.Remote;

@Remote
public interface TodoServiceRemote extends TodoService {
}
