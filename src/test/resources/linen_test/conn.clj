(ns linen-test.conn (:require [org.ixlaza.linen.connector.handler :as h]))
;; program and module tables as the two handler functions
(defn connector []
  (h/connector {"p" [{:src "echo a" :bind {"A" "stdout"}} "m"]} {"m" [{:src "echo b" :bind {"B" "stdout"}}]}))
