#!/usr/bin/env bash
# Starts the program in its Java EE host, Apache TomEE embedded, on 127.0.0.1.
# usage: host/start.sh [h2|pg]   (port: LSPS_PORT, default 8080; builds first unless LSPS_NO_BUILD=1)
# pg: PostgreSQL on localhost, database/user/password lsps (or LSPS_PG_URL, LSPS_PG_USER, LSPS_PG_PASSWORD)
set -euo pipefail
cd "$(dirname "$0")/.."
DB=${1:-h2}
PORT=${LSPS_PORT:-8080}
if [ "${LSPS_NO_BUILD:-0}" != 1 ]; then
  mvn -B -q -DskipTests compile
fi
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt
if [ "$DB" = pg ]; then
  DBP=(-Dlsps.jdbc.driver=org.postgresql.Driver "-Dlsps.jdbc.url=${LSPS_PG_URL:-jdbc:postgresql://localhost:5432/lsps}"
       "-Dlsps.jdbc.user=${LSPS_PG_USER:-lsps}" "-Dlsps.jdbc.password=${LSPS_PG_PASSWORD:-lsps}")
else
  DBP=(-Dlsps.jdbc.driver=org.h2.Driver "-Dlsps.jdbc.url=jdbc:h2:file:$PWD/target/db/lsps" -Dlsps.jdbc.user=sa -Dlsps.jdbc.password=)
fi
exec java -Djdk.attach.allowAttachSelf=true "${DBP[@]}" -Dlsps.http.port="$PORT" -cp "target/classes:$(cat target/cp.txt)" org.apache.tomee.embedded.Main \
  --as-war --doc-base 017_vaadin/src/main/webapp --context lsps --port "$PORT" \
  --serverxml host/server.xml --configuration-location host/tomee-embedded.properties
